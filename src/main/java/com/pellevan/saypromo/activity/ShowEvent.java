/*
 * Immutable Event pairing an AdShowSource with a SayPromoAdShowCallback, both stored as given with
 * no null checks.
 */
package com.pellevan.saypromo.activity;

import com.pellevan.saypromo.SayPromoAdShowCallback;

public final class ShowEvent implements Event {
    private final AdShowSource source;
    private final SayPromoAdShowCallback callback;

    public ShowEvent(AdShowSource source, SayPromoAdShowCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    public final AdShowSource getSource() {
        return source;
    }

    public final SayPromoAdShowCallback getCallback() {
        return callback;
    }
}
