/*
 * Waits the startup delay and yields before starting initialization with a new callback.
 */
package com.pellevan.saypromo.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal suspend fun InitializerHolder.initializeDelayed() {
    delay(StartupDelay.getDelay())

    yield()

    this.start(InitializationCallback())
}
