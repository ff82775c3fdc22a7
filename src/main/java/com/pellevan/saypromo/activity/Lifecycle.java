/*
 * Marker interface with no methods; AdvertisingManagerHolder implements it.
 */
package com.pellevan.saypromo.activity;

public interface Lifecycle {
}
