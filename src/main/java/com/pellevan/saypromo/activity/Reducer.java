package com.pellevan.saypromo.activity;

/**
 * Marker interface extended by StateReducer.
 */
public interface Reducer {
}
