package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class BannerFactory {
    final StorageMemoryHolder sessionManagerLazy;

    BannerFactory(
            StorageMemoryLazy sessionManagerLazy
    ) {
        this.sessionManagerLazy = sessionManagerLazy;
    }
}
