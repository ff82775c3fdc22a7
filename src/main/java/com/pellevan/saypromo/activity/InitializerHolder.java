package com.pellevan.saypromo.activity;

/**
 * Marker interface implemented by Subscription.
 */
public interface InitializerHolder {
}
