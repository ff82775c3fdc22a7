package com.pellevan.saypromo.activity

/**
 * Looks up the logger on every call instead of holding it, so it always reflects the owner's
 * current storage.
 */
internal class StorageInfoProvider(private val owner: AppComponent) : () -> Logger {
    override fun invoke(): Logger = AppComponent.createLogger(owner)
}
