package com.pellevan.saypromo.activity;

/**
 * Implemented by Subscription: something that is started with an InitializationCallback.
 */
public interface InitializerHolder {
    void start(InitializationCallback callback);
}
