/*
 * Public route to the package-private Scheduler constructor; both arguments are raw Lazy, so their
 * order must match it.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class SchedulerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Scheduler create(
            Lazy requestQueueLazy,
            Lazy schedulerSourceLazy
    ) {
        return new Scheduler(
                requestQueueLazy,
                schedulerSourceLazy
        );
    }
}
