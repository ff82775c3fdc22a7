package com.pellevan.saypromo.activity;

public abstract class PlatformInfoProviderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final PlatformInfoProvider create(
            StorageMemoryLazy platformInfoLazy,
            StorageMemoryLazy analyticsDepLazy,
            StorageMemoryLazy settingsLazy,
            StorageMemoryLazy videoCacheLazy,
            StorageMemoryLazy permissionDepLazy,
            StorageMemoryLazy analyticsLazy,
            StorageMemoryLazy schedulerDepLazy
    ) {
        return new PlatformInfoProvider(
                platformInfoLazy,
                analyticsDepLazy,
                settingsLazy,
                videoCacheLazy,
                permissionDepLazy,
                analyticsLazy,
                schedulerDepLazy
        );
    }
}
