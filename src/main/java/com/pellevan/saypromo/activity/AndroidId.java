package com.pellevan.saypromo.activity;

/**
 * Marker for the Android id source behind AndroidIdProvider.
 */
public interface AndroidId {
}
