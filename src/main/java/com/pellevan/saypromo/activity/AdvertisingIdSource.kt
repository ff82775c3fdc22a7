package com.pellevan.saypromo.activity

/**
 * The advertising id: the device's Android id, read through AndroidIdProvider.
 */
interface AdvertisingIdSource {
    /** Reads the id again and keeps it. */
    suspend fun refresh()

    /**
     * Returns the provider, not the id string; read the id from it.
     */
    suspend fun fetchId(): AndroidIdProvider
}

interface AdvertisingIdHolder {
    fun resolveSource(): AdvertisingIdSource
}

object AdvertisingIdSourceFactory {
    @JvmStatic
    fun create(androidIdSourceLazy: Lazy<*>): AdvertisingIdSource = object : AdvertisingIdSource, AdvertisingManager {
        // Cast on each read; a lazy holding another type throws ClassCastException here.
        private fun provider() = androidIdSourceLazy.value as AndroidIdProvider

        override suspend fun refresh() {
            val provider = provider()
            provider.setCachedId(null)
            provider.setCachedId(provider.id)
        }

        override suspend fun fetchId(): AndroidIdProvider = provider()
    }
}
