package com.pellevan.saypromo.activity;

public abstract class DownloaderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Downloader createDownloader(
            StorageMemoryLazy downloaderDepLazy
    ) {
        return new Downloader(
                downloaderDepLazy
        );
    }

    /**
     * Wraps the lazies without resolving them.
     */
    public static final VideoCache createVideoCache(
            StorageMemoryLazy downloaderDepLazy
    ) {
        return new VideoCache(
                downloaderDepLazy
        );
    }
}
