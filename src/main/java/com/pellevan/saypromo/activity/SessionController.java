/*
 * Package-private holder of five lazies, built outside the package through
 * SessionControllerFactory.create; SessionDepSupplier obtains one from
 * AppComponent.createSessionController. Its final fields fix the set at construction, and no
 * supplier runs until a lazy's value is read.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class SessionController {
    final Lazy jsonSourceLazy;
    final Lazy platformInfoDepLazy;
    final Lazy adLoaderLazy;
    final Lazy configLoaderLazy;
    final Lazy sessionDepLazy;

    SessionController(
            Lazy jsonSourceLazy,
            Lazy platformInfoDepLazy,
            Lazy adLoaderLazy,
            Lazy configLoaderLazy,
            Lazy sessionDepLazy
    ) {
        this.jsonSourceLazy = jsonSourceLazy;
        this.platformInfoDepLazy = platformInfoDepLazy;
        this.adLoaderLazy = adLoaderLazy;
        this.configLoaderLazy = configLoaderLazy;
        this.sessionDepLazy = sessionDepLazy;
    }
}
