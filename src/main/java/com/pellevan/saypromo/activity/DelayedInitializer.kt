package com.pellevan.saypromo.activity

import kotlin.time.Duration
import kotlinx.coroutines.delay

internal suspend fun InitializerHolder.initializeDelayed() {
    val startupDelay: Duration = StartupDelay.getDelay()
    delay(startupDelay)

    // Yields after the startup delay, before the initializer starts.
    StorageYield.pause()

    val callback = InitializationCallback()

    this.start(callback)
}
