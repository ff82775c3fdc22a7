/*
 * Immutable Event wrapping any Throwable as given, so failures of every kind can pass through the
 * same event path.
 */
package com.pellevan.saypromo.activity;

public final class ErrorEvent implements Event {
    private final Throwable error;

    public ErrorEvent(Throwable error){
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
