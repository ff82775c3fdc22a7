package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class VideoCache {
    final StorageMemoryHolder downloaderDepLazy;

    VideoCache(
            StorageMemoryLazy downloaderDepLazy
    ) {
        this.downloaderDepLazy = downloaderDepLazy;
    }
}
