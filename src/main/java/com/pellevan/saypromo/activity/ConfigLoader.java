package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class ConfigLoader {
    final StorageMemoryHolder platformInfoDepLazy;
    final StorageMemoryHolder requestQueueLazy;

    ConfigLoader(
            StorageMemoryLazy platformInfoDepLazy,
            StorageMemoryLazy requestQueueLazy
    ) {
        this.platformInfoDepLazy = platformInfoDepLazy;
        this.requestQueueLazy = requestQueueLazy;
    }
}
