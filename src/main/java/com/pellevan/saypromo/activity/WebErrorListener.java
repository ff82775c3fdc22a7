package com.pellevan.saypromo.activity;

/**
 * Marker interface extended by WebErrorHandler.
 */
public interface WebErrorListener {
}
