package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class AdShowerFactory {
    final StorageMemoryHolder adShowerDepLazy;

    AdShowerFactory(
            StorageMemoryLazy adShowerDepLazy
    ) {
        this.adShowerDepLazy = adShowerDepLazy;
    }
}
