package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class FileStore {
    final Lazy storageDirsLazy;

    /**
     * Package-private; FileStoreFactory.create leaves the storage dirs lazy unread.
     */
    FileStore(
            Lazy storageDirsLazy
    ) {
        this.storageDirsLazy = storageDirsLazy;
    }
}
