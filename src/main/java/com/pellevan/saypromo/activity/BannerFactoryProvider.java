package com.pellevan.saypromo.activity;

public abstract class BannerFactoryProvider {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final BannerFactory create(
            StorageMemoryLazy sessionManagerLazy
    ) {
        return new BannerFactory(
                sessionManagerLazy
        );
    }
}
