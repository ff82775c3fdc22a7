package com.pellevan.saypromo.activity;

public abstract class SchedulerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Scheduler create(
            StorageMemoryLazy requestQueueLazy,
            StorageMemoryLazy schedulerSourceLazy
    ) {
        return new Scheduler(
                requestQueueLazy,
                schedulerSourceLazy
        );
    }
}
