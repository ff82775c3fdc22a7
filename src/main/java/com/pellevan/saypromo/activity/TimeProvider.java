package com.pellevan.saypromo.activity;

import android.os.SystemClock;

import kotlin.Lazy;

/**
 * The clock the activity's timers read.
 */
public final class TimeProvider {
    final Lazy timeProviderLazy;

    TimeProvider(Lazy timeProviderLazy) {
        this.timeProviderLazy = timeProviderLazy;
    }

    /**
     * Milliseconds since boot, not counting deep sleep.
     */
    public final long now() {
        // Uptime does not move when the wall clock is changed, so only differences between two
        // reads mean anything.
        return SystemClock.uptimeMillis();
    }
}
