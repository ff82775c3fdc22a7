package com.pellevan.saypromo.activity

import kotlinx.coroutines.delay

internal suspend fun InitializerHolder.initializeDelayed() {
    delay(StartupDelay.getDelay())

    // Yields after the startup delay, before the initializer starts.
    StorageYield.pause()

    this.start(InitializationCallback())
}
