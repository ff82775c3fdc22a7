package com.pellevan.saypromo.activity

/**
 * Returns the video cache on every call.
 */
internal class ClockProvider(private val owner: AppComponent) : () -> VideoStore {
    override fun invoke(): VideoStore = owner.videoCache()
}
