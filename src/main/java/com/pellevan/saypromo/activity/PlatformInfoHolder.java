/*
 * Marker interface with no methods; PlatformInfo implements it.
 */
package com.pellevan.saypromo.activity;

public interface PlatformInfoHolder {
}
