package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class HttpCache {
    final Lazy httpCacheLazy;

    /**
     * Package-private; HttpCacheFactory.create builds it without reading the lazy.
     */
    HttpCache(
            Lazy httpCacheLazy
    ) {
        this.httpCacheLazy = httpCacheLazy;
    }
}
