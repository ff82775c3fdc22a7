/*
 * Immutable event pairing a LoadEntry with the SayPromoAdLoadCallback for that load. It travels as
 * an Event, and both values are stored as given with no null check.
 */
package com.pellevan.saypromo.activity;

import com.pellevan.saypromo.SayPromoAdLoadCallback;

public final class AdLoadEvent implements Event {
    private final LoadEntry entry;
    private final SayPromoAdLoadCallback callback;

    public AdLoadEvent(
            LoadEntry entry,
            SayPromoAdLoadCallback callback
    ) {
        this.entry = entry;
        this.callback = callback;
    }

    public final LoadEntry getEntry() {
        return entry;
    }

    public final SayPromoAdLoadCallback getCallback() {
        return callback;
    }
}
