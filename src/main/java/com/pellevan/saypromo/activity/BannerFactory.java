package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class BannerFactory {
    final Lazy sessionManagerLazy;

    /**
     * Package-private; BannerFactoryProvider.create passes the lazy in unread.
     */
    BannerFactory(
            Lazy sessionManagerLazy
    ) {
        this.sessionManagerLazy = sessionManagerLazy;
    }
}
