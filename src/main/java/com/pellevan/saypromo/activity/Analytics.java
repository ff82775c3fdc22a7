package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Analytics {
    final StorageMemoryHolder platformInfoLazy;
    final StorageMemoryHolder analyticsDepLazy;
    final StorageMemoryHolder settingsLazy;
    final StorageMemoryHolder jsonSourceLazy;
    final StorageMemoryHolder analyticsLazy;
    final StorageMemoryHolder schedulerDepLazy;
    final StorageMemoryHolder jsonParserLazy;

    Analytics(
            StorageMemoryLazy platformInfoLazy,
            StorageMemoryLazy analyticsDepLazy,
            StorageMemoryLazy settingsLazy,
            StorageMemoryLazy jsonSourceLazy,
            StorageMemoryLazy analyticsLazy,
            StorageMemoryLazy schedulerDepLazy,
            StorageMemoryLazy jsonParserLazy
    ) {
        this.platformInfoLazy = platformInfoLazy;
        this.analyticsDepLazy = analyticsDepLazy;
        this.settingsLazy = settingsLazy;
        this.jsonSourceLazy = jsonSourceLazy;
        this.analyticsLazy = analyticsLazy;
        this.schedulerDepLazy = schedulerDepLazy;
        this.jsonParserLazy = jsonParserLazy;
    }
}
