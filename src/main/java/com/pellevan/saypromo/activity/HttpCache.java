package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class HttpCache {
    final StorageMemoryHolder httpCacheLazy;

    HttpCache(
            StorageMemoryLazy httpCacheLazy
    ) {
        this.httpCacheLazy = httpCacheLazy;
    }
}
