package com.pellevan.saypromo.activity;

/**
 * A private lock object.
 */
public final class SyncLock {
    /**
     * The object to synchronize on.
     */
    public static final Object getMonitor(SyncLock lock) {
        return lock;
    }
}
