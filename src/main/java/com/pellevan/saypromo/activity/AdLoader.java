package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class AdLoader {
    final StorageMemoryHolder adShowerSourceLazy;
    final StorageMemoryHolder adLoaderBaseLazy;
    final StorageMemoryHolder bannerFactoryLazy;
    final StorageMemoryHolder adLoaderSourceLazy;
    final StorageMemoryHolder adLoaderExtraLazy;

    AdLoader(
            StorageMemoryLazy adShowerSourceLazy,
            StorageMemoryLazy adLoaderBaseLazy,
            StorageMemoryLazy bannerFactoryLazy,
            StorageMemoryLazy adLoaderSourceLazy,
            StorageMemoryLazy adLoaderExtraLazy
    ) {
        this.adShowerSourceLazy = adShowerSourceLazy;
        this.adLoaderBaseLazy = adLoaderBaseLazy;
        this.bannerFactoryLazy = bannerFactoryLazy;
        this.adLoaderSourceLazy = adLoaderSourceLazy;
        this.adLoaderExtraLazy = adLoaderExtraLazy;
    }
}
