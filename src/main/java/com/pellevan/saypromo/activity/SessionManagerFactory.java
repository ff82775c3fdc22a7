package com.pellevan.saypromo.activity;

public abstract class SessionManagerFactory {
    /**
     * The parameter names do not match the arguments AppComponent passes in each position. Only
     * the order matters.
     */
    public static final SessionManager create(
        StorageMemoryLazy configLoaderLazy,
        StorageMemoryLazy platformInfoDepLazy,
        StorageMemoryLazy advertisingManagerLazy,
        StorageMemoryLazy jsonSourceLazy
    ) {
        return new SessionManager(
            configLoaderLazy,
            platformInfoDepLazy,
            advertisingManagerLazy,
            jsonSourceLazy
        );
    }
}
