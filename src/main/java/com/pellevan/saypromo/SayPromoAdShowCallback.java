package com.pellevan.saypromo;

/**
 * The caller's show callback, carried by show events.
 */
public interface SayPromoAdShowCallback {
}
