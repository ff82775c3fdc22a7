package com.pellevan.saypromo.activity;

/**
 * Marker for the advertising id manager behind AdvertisingManagerHolder.
 */
public interface AdvertisingManager {
}
