/*
 * Static factory that wraps the given Lazy in a new AdvertisingManagerHolder without reading its
 * value.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class AdvertisingManagerFactory {
    public static final AdvertisingManagerHolder create(Lazy advertisingIdLazy) {
        return new AdvertisingManagerHolder(advertisingIdLazy);
    }
}
