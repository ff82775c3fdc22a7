/*
 * Immutable Event carrying a SayPromoThrowable.Show failure, a narrower payload than ErrorEvent,
 * which accepts any Throwable.
 */
package com.pellevan.saypromo.activity;

import com.pellevan.saypromo.SayPromoThrowable;

public final class ShowErrorEvent implements Event {
    private final SayPromoThrowable.Show error;

    public ShowErrorEvent(SayPromoThrowable.Show error) {
        this.error = error;
    }

    public final SayPromoThrowable.Show getError() {
        return error;
    }
}
