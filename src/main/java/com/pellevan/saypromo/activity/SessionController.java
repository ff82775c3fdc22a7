package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class SessionController {
    final StorageMemoryHolder jsonSourceLazy;
    final StorageMemoryHolder platformInfoDepLazy;
    final StorageMemoryHolder adLoaderLazy;
    final StorageMemoryHolder configLoaderLazy;
    final StorageMemoryHolder sessionDepLazy;

    SessionController(
            StorageMemoryLazy jsonSourceLazy,
            StorageMemoryLazy platformInfoDepLazy,
            StorageMemoryLazy adLoaderLazy,
            StorageMemoryLazy configLoaderLazy,
            StorageMemoryLazy sessionDepLazy
    ) {
        this.jsonSourceLazy = jsonSourceLazy;
        this.platformInfoDepLazy = platformInfoDepLazy;
        this.adLoaderLazy = adLoaderLazy;
        this.configLoaderLazy = configLoaderLazy;
        this.sessionDepLazy = sessionDepLazy;
    }
}
