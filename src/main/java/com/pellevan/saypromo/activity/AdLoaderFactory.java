/*
 * Lets code outside the package build an AdLoader, whose constructor is package-private; being
 * abstract, the class only hosts create.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class AdLoaderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final AdLoader create(
            Lazy adShowerSourceLazy,
            Lazy adLoaderBaseLazy,
            Lazy bannerFactoryLazy,
            Lazy adLoaderSourceLazy,
            Lazy adLoaderExtraLazy
    ) {
        // The order must match the AdLoader constructor, because raw Lazy types cannot catch a
        // swap.
        return new AdLoader(
                adShowerSourceLazy,
                adLoaderBaseLazy,
                bannerFactoryLazy,
                adLoaderSourceLazy,
                adLoaderExtraLazy
        );
    }
}
