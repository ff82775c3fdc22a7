/*
 * Rejects a write when the file's directory lacks room for the content plus a one-megabyte margin
 * by throwing NoSpace; a missing parent directory or unknown free space skips the check.
 */
package com.pellevan.saypromo.activity

import com.pellevan.saypromo.SayPromoThrowable
import java.io.File
import kotlinx.coroutines.yield

internal class StorageSpaceChecker(
    storageMemoryProvider: Lazy<AvailableStorageMemory>,
): StorageChecker {
    private val availableStorageMemory by storageMemoryProvider

    override suspend fun checkFreeSpace(file: File, contentLength: Long) {
        yield()

        val dir = file.parentFile ?: return
        val availableBytes = availableStorageMemory
            .readAvailableBytes(dir.path)
            ?: return

        val storageMinFreeSpace = 1024 * 1024
        val minimumRequiredSpace = contentLength + storageMinFreeSpace

        // E.g. 500 bytes of content needs more than 1,049,076 bytes free; exact equality also
        // throws.
        if (minimumRequiredSpace >= availableBytes) { throw SayPromoThrowable.Load.NoSpace() }
    }
}
