package com.pellevan.saypromo;

/**
 * The caller's callback for the advertising id.
 */
public interface SayPromoAdvertisingIdCallback {
    /**
     * Receives the id string; this interface has no failure callback.
     */
    void onSuccess(String id);
}
