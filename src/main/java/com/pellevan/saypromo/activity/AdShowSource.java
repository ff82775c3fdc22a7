package com.pellevan.saypromo.activity;

/**
 * Marker for the source of a show.
 */
public interface AdShowSource {
}
