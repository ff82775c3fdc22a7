package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class RequestQueue {
    final Lazy requestQueueSourceLazy;

    /**
     * Package-private; RequestQueueFactory.create passes the source lazy in unread.
     */
    RequestQueue(
            Lazy requestQueueSourceLazy
    ) {
        this.requestQueueSourceLazy = requestQueueSourceLazy;
    }
}
