/*
 * Public route to the package-private NetworkClient constructor; both arguments are raw Lazy, so
 * their order must match it.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class NetworkClientFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final NetworkClient create(
            Lazy networkLazy,
            Lazy downloaderDepLazy
    ) {
        return new NetworkClient(
                networkLazy,
                downloaderDepLazy
        );
    }
}
