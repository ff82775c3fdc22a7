package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class FileStore {
    final StorageMemoryHolder storageDirsLazy;

    FileStore(
            StorageMemoryLazy storageDirsLazy
    ) {
        this.storageDirsLazy = storageDirsLazy;
    }
}
