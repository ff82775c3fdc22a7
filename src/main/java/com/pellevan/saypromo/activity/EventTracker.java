package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class EventTracker {
    final StorageMemoryHolder advertisingManagerLazy;
    final StorageMemoryHolder eventStoreLazy;
    final StorageMemoryHolder eventQueueLazy;
    final StorageMemoryHolder eventLogLazy;
    final StorageMemoryHolder eventSenderLazy;
    final StorageMemoryHolder settingsStoreLazy;

    EventTracker(
            StorageMemoryLazy advertisingManagerLazy,
            StorageMemoryLazy eventStoreLazy,
            StorageMemoryLazy eventQueueLazy,
            StorageMemoryLazy eventLogLazy,
            StorageMemoryLazy eventSenderLazy,
            StorageMemoryLazy settingsStoreLazy
    ) {
        this.advertisingManagerLazy = advertisingManagerLazy;
        this.eventStoreLazy = eventStoreLazy;
        this.eventQueueLazy = eventQueueLazy;
        this.eventLogLazy = eventLogLazy;
        this.eventSenderLazy = eventSenderLazy;
        this.settingsStoreLazy = settingsStoreLazy;
    }
}
