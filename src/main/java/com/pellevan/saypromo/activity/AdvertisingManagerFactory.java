package com.pellevan.saypromo.activity;

public abstract class AdvertisingManagerFactory {
    /**
     * Wraps the given lazy without resolving it.
     */
    public static final AdvertisingManagerHolder create(StorageMemoryLazy advertisingIdLazy) {
        return new AdvertisingManagerHolder(advertisingIdLazy);
    }
}
