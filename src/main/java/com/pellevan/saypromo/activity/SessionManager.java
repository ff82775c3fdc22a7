package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class SessionManager {
    final Lazy configLoaderLazy;
    final Lazy platformInfoDepLazy;
    final Lazy advertisingManagerLazy;
    final Lazy jsonSourceLazy;

    SessionManager(
            Lazy configLoaderLazy,
            Lazy platformInfoDepLazy,
            Lazy advertisingManagerLazy,
            Lazy jsonSourceLazy
    ) {
        this.configLoaderLazy = configLoaderLazy;
        this.platformInfoDepLazy = platformInfoDepLazy;
        this.advertisingManagerLazy = advertisingManagerLazy;
        this.jsonSourceLazy = jsonSourceLazy;
    }
}
