/*
 * Contracts for storage checks and cleanup, plus a fixed one-second startup delay. StorageChecker
 * reports lack of room by throwing, and StorageCleaner hands out an EntryStore that removes by key
 * and a CleanupTask.
 */
package com.pellevan.saypromo.activity

import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

interface StorageChecker {
    /** Throws SayPromoThrowable.Load.NoSpace when the content does not fit. */
    suspend fun checkFreeSpace(file: File, contentLength: Long)
}

object StartupDelay {
    fun getDelay(): Duration = 1.seconds
}

interface StorageCleaner {
    fun getEntryStoreProvider(): EntryStore
    fun getCleanupTask(): CleanupTask
}

interface EntryStore {
    suspend fun remove(key: String)
}

interface CleanupTask {
    suspend fun cleanup()
}
