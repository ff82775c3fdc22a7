package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class DownloaderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Downloader createDownloader(
            Lazy downloaderDepLazy
    ) {
        return new Downloader(
                downloaderDepLazy
        );
    }

    /**
     * Wraps the lazies without resolving them.
     */
    public static final VideoCache createVideoCache(
            Lazy downloaderDepLazy
    ) {
        // Each method returns a new instance per call; nothing is kept here, so callers hold on to
        // theirs.
        return new VideoCache(
                downloaderDepLazy
        );
    }
}
