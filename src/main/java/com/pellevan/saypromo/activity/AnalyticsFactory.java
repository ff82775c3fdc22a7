package com.pellevan.saypromo.activity;

public abstract class AnalyticsFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Analytics create(
            StorageMemoryLazy platformInfoLazy,
            StorageMemoryLazy analyticsDepLazy,
            StorageMemoryLazy settingsLazy,
            StorageMemoryLazy jsonSourceLazy,
            StorageMemoryLazy analyticsLazy,
            StorageMemoryLazy schedulerDepLazy,
            StorageMemoryLazy jsonParserLazy
    ) {
        return new Analytics(
                platformInfoLazy,
                analyticsDepLazy,
                settingsLazy,
                jsonSourceLazy,
                analyticsLazy,
                schedulerDepLazy,
                jsonParserLazy
        );
    }
}
