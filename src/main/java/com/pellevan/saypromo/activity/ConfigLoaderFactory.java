/*
 * Public route to the package-private ConfigLoader constructor; both arguments are raw Lazy, so
 * keep the order the constructor declares.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class ConfigLoaderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final ConfigLoader create(
            Lazy platformInfoDepLazy,
            Lazy requestQueueLazy
    ) {
        return new ConfigLoader(
                platformInfoDepLazy,
                requestQueueLazy
        );
    }
}
