package com.pellevan.saypromo.activity;

/**
 * The event that starts an InitializerHolder.
 */
public final class InitializationCallback implements Event {
}
