/*
 * Static factory that forwards four lazies to a new SessionManager in the order received, calling
 * getValue on none of them.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class SessionManagerFactory {
    public static final SessionManager create(
        Lazy platformInfoDepLazy,
        Lazy adLoaderLazy,
        Lazy deviceCacheDepLazy,
        Lazy configLoaderLazy
    ) {
        return new SessionManager(
            platformInfoDepLazy,
            adLoaderLazy,
            deviceCacheDepLazy,
            configLoaderLazy
        );
    }
}
