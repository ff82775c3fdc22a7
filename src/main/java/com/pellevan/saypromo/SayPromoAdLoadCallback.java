package com.pellevan.saypromo;

/**
 * The caller's load callback, carried by load requests.
 */
public interface SayPromoAdLoadCallback {
}
