/*
 * Marker interface with no methods, implemented by AdLoadRequest and AdRequestPair.
 */
package com.pellevan.saypromo.activity;

public interface AdRequest {
}
