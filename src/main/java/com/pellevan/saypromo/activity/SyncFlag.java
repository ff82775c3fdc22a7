/*
 * Boolean flag whose reads and writes go through one lock, so a value set on one thread is visible
 * to reads on other threads; it starts false.
 */
package com.pellevan.saypromo.activity;

public final class SyncFlag implements Flag {
    private final Object lock;

    SyncFlag() {
        this.lock = new Object();
    }

    private boolean value;

    public final void setValue(boolean value) {
        synchronized (lock) {
            this.value = value;
        }
    }

    public final boolean getValue() {
        synchronized (lock) {
            return value;
        }
    }
}
