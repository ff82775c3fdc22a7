package com.pellevan.saypromo.activity;

public abstract class AdLoaderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final AdLoader create(
            StorageMemoryLazy adShowerSourceLazy,
            StorageMemoryLazy adLoaderBaseLazy,
            StorageMemoryLazy bannerFactoryLazy,
            StorageMemoryLazy adLoaderSourceLazy,
            StorageMemoryLazy adLoaderExtraLazy
    ) {
        return new AdLoader(
                adShowerSourceLazy,
                adLoaderBaseLazy,
                bannerFactoryLazy,
                adLoaderSourceLazy,
                adLoaderExtraLazy
        );
    }
}
