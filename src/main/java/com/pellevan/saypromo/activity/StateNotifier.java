package com.pellevan.saypromo.activity;

/**
 * Told of each event after the state has changed, with the state before it.
 */
public interface StateNotifier extends Notifier {
    /**
     * oldState is the state before event; the new state is not passed.
     */
    void onStateChanged(Subscription subscription, Event event, Object oldState);
}
