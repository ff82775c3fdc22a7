package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class RequestQueue {
    final StorageMemoryHolder requestQueueSourceLazy;

    RequestQueue(
            StorageMemoryLazy requestQueueSourceLazy
    ) {
        this.requestQueueSourceLazy = requestQueueSourceLazy;
    }
}
