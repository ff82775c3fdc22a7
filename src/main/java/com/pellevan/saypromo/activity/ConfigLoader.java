/*
 * Package-private pair of lazies, built outside the package through ConfigLoaderFactory.create;
 * ConfigLoaderSupplier obtains one from AppComponent.createConfigLoader.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class ConfigLoader {
    final Lazy platformInfoDepLazy;
    final Lazy requestQueueLazy;

    ConfigLoader(
            Lazy platformInfoDepLazy,
            Lazy requestQueueLazy
    ) {
        this.platformInfoDepLazy = platformInfoDepLazy;
        this.requestQueueLazy = requestQueueLazy;
    }
}
