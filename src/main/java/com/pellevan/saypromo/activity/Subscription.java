/*
 * Small state store. Each dispatched event is reduced against the current state into the next one,
 * and the notifier is told about the event and the prior state. One lock serialises dispatches, so
 * reductions and notifications happen one at a time and in matching order.
 */
package com.pellevan.saypromo.activity;

public final class Subscription implements InitializerHolder {
    final Reducer reducer;
    final Notifier notifier;
    private final Object lock;

    /**
     * Starts as the InitialState passed in, is replaced on each dispatch, and is read and written
     * only under lock.
     */
    private Object state;

    Subscription(StateReducer reducer, StateNotifier notifier, InitialState state) {
        this.reducer = reducer;
        this.notifier = notifier;
        this.lock = new Object();

        this.state = state;
    }

    public final void dispatch(Event event) {
        synchronized (lock) {
            Object oldState = state;
            // The new state is stored before notification, and the notifier receives the pre-event
            // state. Notification runs inside the lock, and Java monitors are reentrant, so a
            // notifier that dispatches again on the same thread runs that nested dispatch
            // immediately.
            state = ((StateReducer) reducer).reduce(oldState, event);
            ((StateNotifier) notifier).onStateChanged(this, event, oldState);
        }
    }

    /**
     * Starting the store dispatches the callback as its first event.
     */
    @Override
    public final void start(InitializationCallback callback) {
        dispatch(callback);
    }
}
