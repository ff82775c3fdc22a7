/*
 * Removes the key from the entry store, ignoring failures, then runs cleanup even if removal
 * failed.
 */
package com.pellevan.saypromo.activity

internal suspend fun StorageCleaner.removeStorageEntry(key: String) {
    val store: EntryStore = this.getEntryStoreProvider()
    runCatching {
        store.remove(key)
    }
    getCleanupTask().cleanup()
}
