package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Downloader implements WebViewHandler {
    final Lazy downloaderDepLazy;

    /**
     * Package-private; DownloaderFactory.createDownloader passes the lazy in unread.
     */
    Downloader(
            Lazy downloaderDepLazy
    ) {
        this.downloaderDepLazy = downloaderDepLazy;
    }
}
