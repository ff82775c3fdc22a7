package com.pellevan.saypromo.activity;

public abstract class NetworkClientFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final NetworkClient create(
            StorageMemoryLazy networkLazy,
            StorageMemoryLazy downloaderDepLazy
    ) {
        return new NetworkClient(
                networkLazy,
                downloaderDepLazy
        );
    }
}
