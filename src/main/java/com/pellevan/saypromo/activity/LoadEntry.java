package com.pellevan.saypromo.activity;

/**
 * Marker for a load entry.
 */
public interface LoadEntry {
}
