package com.pellevan.saypromo.activity;

public abstract class TimeProviderFactory {
    public static final TimeProvider create(StorageMemoryLazy timeProviderLazy) {
        return new TimeProvider(timeProviderLazy);
    }
}
