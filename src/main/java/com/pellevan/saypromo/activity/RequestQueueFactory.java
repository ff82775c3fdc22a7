package com.pellevan.saypromo.activity;

public abstract class RequestQueueFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final RequestQueue create(
            StorageMemoryLazy requestQueueSourceLazy
    ) {
        return new RequestQueue(
                requestQueueSourceLazy
        );
    }
}
