/*
 * Public route to the package-private RequestQueue constructor; RequestQueueSupplier gets its
 * value from AppComponent.createRequestQueue.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class RequestQueueFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final RequestQueue create(
            Lazy requestQueueSourceLazy
    ) {
        return new RequestQueue(
                requestQueueSourceLazy
        );
    }
}
