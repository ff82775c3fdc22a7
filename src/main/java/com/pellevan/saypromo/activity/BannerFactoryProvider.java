/*
 * Public route to the package-private BannerFactory constructor, passing its one lazy through
 * untouched.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class BannerFactoryProvider {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final BannerFactory create(
            Lazy sessionManagerLazy
    ) {
        return new BannerFactory(
                sessionManagerLazy
        );
    }
}
