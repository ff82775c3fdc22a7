/*
 * Public route to the package-private AdShowerFactory constructor; AdShowerDepSupplier gets its
 * value from AppComponent.createAdShowerFactory.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class AdShowerFactoryProvider {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final AdShowerFactory create(
            Lazy adShowerDepLazy
    ) {
        return new AdShowerFactory(
                adShowerDepLazy
        );
    }
}
