package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class PlatformInfoProvider {
    final StorageMemoryHolder platformInfoLazy;
    final StorageMemoryHolder analyticsDepLazy;
    final StorageMemoryHolder settingsLazy;
    final StorageMemoryHolder videoCacheLazy;
    final StorageMemoryHolder permissionDepLazy;
    final StorageMemoryHolder analyticsLazy;
    final StorageMemoryHolder schedulerDepLazy;

    PlatformInfoProvider(
            StorageMemoryLazy platformInfoLazy,
            StorageMemoryLazy analyticsDepLazy,
            StorageMemoryLazy settingsLazy,
            StorageMemoryLazy videoCacheLazy,
            StorageMemoryLazy permissionDepLazy,
            StorageMemoryLazy analyticsLazy,
            StorageMemoryLazy schedulerDepLazy
    ) {
        this.platformInfoLazy = platformInfoLazy;
        this.analyticsDepLazy = analyticsDepLazy;
        this.settingsLazy = settingsLazy;
        this.videoCacheLazy = videoCacheLazy;
        this.permissionDepLazy = permissionDepLazy;
        this.analyticsLazy = analyticsLazy;
        this.schedulerDepLazy = schedulerDepLazy;
    }
}
