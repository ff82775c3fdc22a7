package com.pellevan.saypromo.activity;

import android.os.SystemClock;

/**
 * The clock the activity's timers read.
 */
public final class TimeProvider {
    final StorageMemoryHolder timeProviderLazy;

    TimeProvider(StorageMemoryLazy timeProviderLazy) {
        this.timeProviderLazy = timeProviderLazy;
    }

    /**
     * Milliseconds since boot, not counting deep sleep.
     */
    public final long now() {
        return SystemClock.uptimeMillis();
    }
}
