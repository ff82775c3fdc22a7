/*
 * Marker interface with no methods; SettingsProvider implements it.
 */
package com.pellevan.saypromo.activity;

public interface SettingsHolder {
}
