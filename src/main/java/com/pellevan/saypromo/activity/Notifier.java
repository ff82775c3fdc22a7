package com.pellevan.saypromo.activity;

/**
 * Marker interface extended by StateNotifier.
 */
public interface Notifier {
}
