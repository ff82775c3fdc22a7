/*
 * Marker interface with no methods; AppComponent implements it.
 */
package com.pellevan.saypromo.activity;

public interface Component {
}
