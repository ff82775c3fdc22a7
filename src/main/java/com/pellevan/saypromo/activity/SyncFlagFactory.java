/*
 * Static factory returning a new SyncFlag, initially false.
 */
package com.pellevan.saypromo.activity;

public abstract class SyncFlagFactory {
    public static final SyncFlag create() {
        return new SyncFlag();
    }
}
