package com.pellevan.saypromo.activity;

public abstract class FileStoreFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final FileStore create(
            StorageMemoryLazy storageDirsLazy
    ) {
        return new FileStore(
                storageDirsLazy
        );
    }
}
