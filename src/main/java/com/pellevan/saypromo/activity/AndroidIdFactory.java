/*
 * Static factory that hands the given Lazy, unread, to a new AndroidIdProvider.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class AndroidIdFactory {
    public static final AndroidIdProvider create(Lazy storageDepLazy) {
        return new AndroidIdProvider(storageDepLazy);
    }
}
