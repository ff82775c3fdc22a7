package com.pellevan.saypromo.activity;

/**
 * Gives the state that follows an event.
 */
public interface StateReducer extends Reducer {
    /**
     * Object in and out, so a state of the wrong type only shows up at a cast.
     */
    Object reduce(Object state, Event event);
}
