package com.pellevan.saypromo.activity;

/**
 * Reads the raw Android id; null when the device has none.
 */
public interface AndroidIdReader {
    /**
     * Callers must handle null, returned when the device has no id.
     */
    String read();
}
