/*
 * Immutable Event carrying one AdEntry, stored as given with no null check.
 */
package com.pellevan.saypromo.activity;

public final class EntryEvent implements Event {
    private final AdEntry entry;

    public EntryEvent(AdEntry entry) {
        this.entry = entry;
    }

    public final AdEntry getEntry() {
        return entry;
    }
}
