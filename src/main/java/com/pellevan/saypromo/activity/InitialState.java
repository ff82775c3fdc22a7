package com.pellevan.saypromo.activity;

/**
 * Marker for a store's initial state.
 */
public interface InitialState {
}
