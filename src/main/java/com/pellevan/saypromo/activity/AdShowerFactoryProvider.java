package com.pellevan.saypromo.activity;

public abstract class AdShowerFactoryProvider {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final AdShowerFactory create(
            StorageMemoryLazy adShowerDepLazy
    ) {
        return new AdShowerFactory(
                adShowerDepLazy
        );
    }
}
