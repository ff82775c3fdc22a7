/*
 * Marker interface with no methods, implemented by AndroidIdProvider.
 */
package com.pellevan.saypromo.activity;

public interface AndroidIdSource {
}
