package com.pellevan.saypromo.activity;

public abstract class AndroidIdFactory {
    /**
     * The lazy is resolved only when an id is first needed.
     */
    public static final AndroidIdProvider create(StorageMemoryLazy storageDepLazy) {
        return new AndroidIdProvider(storageDepLazy);
    }
}
