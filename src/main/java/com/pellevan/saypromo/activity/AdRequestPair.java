/*
 * Immutable AdRequest that couples an AdEntry (first) with a LoadEntry (second), each kept exactly
 * as passed in.
 */
package com.pellevan.saypromo.activity;

public final class AdRequestPair implements AdRequest {
    private final AdEntry first;
    private final LoadEntry second;

    public AdRequestPair(AdEntry first, LoadEntry second) {
        this.first = first;
        this.second = second;
    }

    public final AdEntry getFirst() {
        return first;
    }

    public final LoadEntry getSecond() {
        return second;
    }
}
