package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Scheduler implements WebViewHandler {
    final StorageMemoryHolder requestQueueLazy;
    final StorageMemoryHolder schedulerSourceLazy;

    Scheduler(
            StorageMemoryLazy requestQueueLazy,
            StorageMemoryLazy schedulerSourceLazy
    ) {
        this.requestQueueLazy = requestQueueLazy;
        this.schedulerSourceLazy = schedulerSourceLazy;
    }
}
