package com.pellevan.saypromo.activity;

/**
 * Marker for the events that reach a store or an AdCallback.
 */
public interface Event {
}
