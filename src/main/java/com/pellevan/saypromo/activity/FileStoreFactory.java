package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class FileStoreFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final FileStore create(
            Lazy storageDirsLazy
    ) {
        // Returns a new FileStore on each call; the lazy is not read.
        return new FileStore(
                storageDirsLazy
        );
    }
}
