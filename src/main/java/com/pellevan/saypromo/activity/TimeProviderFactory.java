/*
 * Builds a TimeProvider around the given lazy, leaving it unresolved.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class TimeProviderFactory {
    public static final TimeProvider create(Lazy timeProviderLazy) {
        return new TimeProvider(timeProviderLazy);
    }
}
