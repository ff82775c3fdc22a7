package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class NetworkClient {
    final StorageMemoryHolder networkLazy;
    final StorageMemoryHolder downloaderDepLazy;

    NetworkClient(
            StorageMemoryLazy networkLazy,
            StorageMemoryLazy downloaderDepLazy
    ) {
        this.networkLazy = networkLazy;
        this.downloaderDepLazy = downloaderDepLazy;
    }
}
