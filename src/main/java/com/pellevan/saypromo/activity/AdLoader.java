/*
 * Groups five kotlin.Lazy references behind a package-private constructor, so code outside the
 * package builds one only through AdLoaderFactory.create; AdLoaderSupplier gets one from
 * AppComponent.createAdLoader.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class AdLoader {
    final Lazy adShowerSourceLazy;
    final Lazy adLoaderBaseLazy;
    final Lazy bannerFactoryLazy;
    final Lazy adLoaderSourceLazy;
    final Lazy adLoaderExtraLazy;

    /**
     * All five parameters share the raw Lazy type, so swapped arguments still compile.
     */
    AdLoader(
            Lazy adShowerSourceLazy,
            Lazy adLoaderBaseLazy,
            Lazy bannerFactoryLazy,
            Lazy adLoaderSourceLazy,
            Lazy adLoaderExtraLazy
    ) {
        this.adShowerSourceLazy = adShowerSourceLazy;
        this.adLoaderBaseLazy = adLoaderBaseLazy;
        this.bannerFactoryLazy = bannerFactoryLazy;
        this.adLoaderSourceLazy = adLoaderSourceLazy;
        this.adLoaderExtraLazy = adLoaderExtraLazy;
    }
}
