package com.pellevan.saypromo.activity;

public abstract class EventTrackerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final EventTracker create(
            StorageMemoryLazy advertisingManagerLazy,
            StorageMemoryLazy eventStoreLazy,
            StorageMemoryLazy eventQueueLazy,
            StorageMemoryLazy eventLogLazy,
            StorageMemoryLazy eventSenderLazy,
            StorageMemoryLazy settingsStoreLazy
    ) {
        return new EventTracker(
                advertisingManagerLazy,
                eventStoreLazy,
                eventQueueLazy,
                eventLogLazy,
                eventSenderLazy,
                settingsStoreLazy
        );
    }
}
