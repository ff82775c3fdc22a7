/*
 * Package-private holder of six lazies, built from outside the package through
 * EventTrackerFactory.create. Its fields are final, so the set is fixed at construction, and no
 * supplier runs until a lazy's value is read.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class EventTracker {
    final Lazy advertisingManagerLazy;
    final Lazy eventStoreLazy;
    final Lazy eventQueueLazy;
    final Lazy eventLogLazy;
    final Lazy eventSenderLazy;
    final Lazy settingsStoreLazy;

    EventTracker(
            Lazy advertisingManagerLazy,
            Lazy eventStoreLazy,
            Lazy eventQueueLazy,
            Lazy eventLogLazy,
            Lazy eventSenderLazy,
            Lazy settingsStoreLazy
    ) {
        this.advertisingManagerLazy = advertisingManagerLazy;
        this.eventStoreLazy = eventStoreLazy;
        this.eventQueueLazy = eventQueueLazy;
        this.eventLogLazy = eventLogLazy;
        this.eventSenderLazy = eventSenderLazy;
        this.settingsStoreLazy = settingsStoreLazy;
    }
}
