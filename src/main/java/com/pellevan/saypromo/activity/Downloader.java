package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Downloader implements WebViewHandler {
    final StorageMemoryHolder downloaderDepLazy;

    Downloader(
            StorageMemoryLazy downloaderDepLazy
    ) {
        this.downloaderDepLazy = downloaderDepLazy;
    }
}
