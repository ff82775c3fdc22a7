package com.pellevan.saypromo.activity;

public abstract class HttpCacheFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final HttpCache create(
            StorageMemoryLazy httpCacheLazy
    ) {
        return new HttpCache(
                httpCacheLazy
        );
    }
}
