package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class SessionManagerFactory {
    /**
     * The parameter names do not match the arguments AppComponent passes in each position. Only
     * the order matters.
     */
    public static final SessionManager create(
        Lazy configLoaderLazy,
        Lazy platformInfoDepLazy,
        Lazy advertisingManagerLazy,
        Lazy jsonSourceLazy
    ) {
        return new SessionManager(
            configLoaderLazy,
            platformInfoDepLazy,
            advertisingManagerLazy,
            jsonSourceLazy
        );
    }
}
