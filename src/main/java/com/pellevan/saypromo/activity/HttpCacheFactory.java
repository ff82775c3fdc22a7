package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class HttpCacheFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final HttpCache create(
            Lazy httpCacheLazy
    ) {
        // New instance per call; callers needing one shared instance keep it.
        return new HttpCache(
                httpCacheLazy
        );
    }
}
