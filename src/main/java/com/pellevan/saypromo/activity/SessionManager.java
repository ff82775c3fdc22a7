/*
 * Package-private holder of four lazies; only code in this package can call its constructor. It
 * takes deviceCacheDepLazy, which SessionController lacks, and it has neither jsonSourceLazy nor
 * sessionDepLazy.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class SessionManager {
    final Lazy platformInfoDepLazy;
    final Lazy adLoaderLazy;
    final Lazy deviceCacheDepLazy;
    final Lazy configLoaderLazy;

    SessionManager(
            Lazy platformInfoDepLazy,
            Lazy adLoaderLazy,
            Lazy deviceCacheDepLazy,
            Lazy configLoaderLazy
    ) {
        this.platformInfoDepLazy = platformInfoDepLazy;
        this.adLoaderLazy = adLoaderLazy;
        this.deviceCacheDepLazy = deviceCacheDepLazy;
        this.configLoaderLazy = configLoaderLazy;
    }
}
