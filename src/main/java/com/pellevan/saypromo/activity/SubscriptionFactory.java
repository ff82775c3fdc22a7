/*
 * Static factory that builds a Subscription from a reducer, a notifier and the starting state.
 */
package com.pellevan.saypromo.activity;

public abstract class SubscriptionFactory {
    public static final Subscription create(StateReducer reducer, StateNotifier notifier, InitialState state) {
        return new Subscription(reducer, notifier, state);
    }
}
