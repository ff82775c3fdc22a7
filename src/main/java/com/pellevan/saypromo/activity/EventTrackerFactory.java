/*
 * Public, static route to the package-private EventTracker constructor; the class is abstract, so
 * it only hosts create.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class EventTrackerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final EventTracker create(
            Lazy advertisingManagerLazy,
            Lazy eventStoreLazy,
            Lazy eventQueueLazy,
            Lazy eventLogLazy,
            Lazy eventSenderLazy,
            Lazy settingsStoreLazy
    ) {
        // Same order as the constructor; six raw Lazy arguments let a swap compile.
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
