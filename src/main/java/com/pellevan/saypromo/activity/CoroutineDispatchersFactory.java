/*
 * Static builder for CoroutineDispatchers; io and main share one type, so their argument order
 * must be kept.
 */
package com.pellevan.saypromo.activity;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CoroutineDispatchersFactory {
    public static final CoroutineDispatchers create(CoroutineDispatcher io, CoroutineDispatcher main) {
        return new CoroutineDispatchers(io, main);
    }
}
