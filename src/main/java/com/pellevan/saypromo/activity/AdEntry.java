package com.pellevan.saypromo.activity;

/**
 * Marker for an ad entry.
 */
public interface AdEntry {
}
