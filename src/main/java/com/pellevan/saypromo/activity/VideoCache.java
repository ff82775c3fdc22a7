package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class VideoCache {
    final Lazy downloaderDepLazy;

    /**
     * Package-private, so instances are only built inside this package.
     */
    VideoCache(
            Lazy downloaderDepLazy
    ) {
        this.downloaderDepLazy = downloaderDepLazy;
    }
}
