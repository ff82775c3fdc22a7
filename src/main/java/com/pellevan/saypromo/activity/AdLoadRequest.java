/*
 * Immutable AdRequest holding a LoadEntry and its SayPromoAdLoadCallback. It has the same two
 * fields as AdLoadEvent but passes as an AdRequest rather than an Event, and neither value is
 * checked for null.
 */
package com.pellevan.saypromo.activity;

import com.pellevan.saypromo.SayPromoAdLoadCallback;

public final class AdLoadRequest implements AdRequest {
    private final LoadEntry entry;
    private final SayPromoAdLoadCallback callback;

    public AdLoadRequest(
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
