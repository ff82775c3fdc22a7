package com.pellevan.saypromo.activity;

import kotlin.Unit;

/**
 * A boolean guarded by a private lock, so reads and writes from different threads see each other.
 */
public final class SyncFlag implements Flag {
    private final SyncLock lock;

    SyncFlag() {
        this.lock = new SyncLock();
    }

    private boolean value;

    public final void setValue(boolean value) {
        synchronized (SyncLock.getMonitor(lock)) {
            this.value = value;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final boolean getValue() {
        synchronized (SyncLock.getMonitor(lock)) {
            return value;
        }
    }
}
