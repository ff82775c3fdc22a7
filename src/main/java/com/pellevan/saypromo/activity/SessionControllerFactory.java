package com.pellevan.saypromo.activity;

public abstract class SessionControllerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final SessionController create(
            StorageMemoryLazy jsonSourceLazy,
            StorageMemoryLazy platformInfoDepLazy,
            StorageMemoryLazy adLoaderLazy,
            StorageMemoryLazy configLoaderLazy,
            StorageMemoryLazy sessionDepLazy
    ) {
        return new SessionController(
                jsonSourceLazy,
                platformInfoDepLazy,
                adLoaderLazy,
                configLoaderLazy,
                sessionDepLazy
        );
    }
}
