package com.pellevan.saypromo.activity;

public abstract class ConfigLoaderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final ConfigLoader create(
            StorageMemoryLazy platformInfoDepLazy,
            StorageMemoryLazy requestQueueLazy
    ) {
        return new ConfigLoader(
                platformInfoDepLazy,
                requestQueueLazy
        );
    }
}
