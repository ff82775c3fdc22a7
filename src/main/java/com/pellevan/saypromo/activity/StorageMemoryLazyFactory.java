package com.pellevan.saypromo.activity;

import kotlin.jvm.functions.Function0;

public abstract class StorageMemoryLazyFactory {
    /**
     * Nothing is built until the lazy's getValue is first called.
     */
    public static final StorageMemoryLazy create(Function0<?> supplier) {
        return new StorageMemoryLazy(supplier);
    }
}
