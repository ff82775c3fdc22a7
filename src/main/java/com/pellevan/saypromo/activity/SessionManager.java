package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class SessionManager {
    final StorageMemoryHolder configLoaderLazy;
    final StorageMemoryHolder platformInfoDepLazy;
    final StorageMemoryHolder advertisingManagerLazy;
    final StorageMemoryHolder jsonSourceLazy;

    SessionManager(
            StorageMemoryLazy configLoaderLazy,
            StorageMemoryLazy platformInfoDepLazy,
            StorageMemoryLazy advertisingManagerLazy,
            StorageMemoryLazy jsonSourceLazy
    ) {
        this.configLoaderLazy = configLoaderLazy;
        this.platformInfoDepLazy = platformInfoDepLazy;
        this.advertisingManagerLazy = advertisingManagerLazy;
        this.jsonSourceLazy = jsonSourceLazy;
    }
}
