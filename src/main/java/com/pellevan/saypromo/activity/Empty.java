package com.pellevan.saypromo.activity;

/**
 * Placeholder value with no state.
 */
public final class Empty {
}
