/*
 * Public route to the package-private Logger constructor; both arguments are raw Lazy, so their
 * order must match it.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class LoggerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Logger create(
            Lazy loggerSourceLazy,
            Lazy adShowerDepLazy
    ) {
        return new Logger(
                loggerSourceLazy,
                adShowerDepLazy
        );
    }
}
