/*
 * Marker interface with no methods; SyncFlag implements it.
 */
package com.pellevan.saypromo.activity;

public interface Flag {
}
