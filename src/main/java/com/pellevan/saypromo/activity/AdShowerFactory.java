package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class AdShowerFactory {
    final Lazy adShowerDepLazy;

    /**
     * Package-private; AdShowerFactoryProvider.create passes the lazy in unread.
     */
    AdShowerFactory(
            Lazy adShowerDepLazy
    ) {
        this.adShowerDepLazy = adShowerDepLazy;
    }
}
