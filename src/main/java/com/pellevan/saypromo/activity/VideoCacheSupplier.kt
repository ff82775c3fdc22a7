/*
 * Asks AppComponent for a video cache for the owner on each call.
 */
package com.pellevan.saypromo.activity

internal class VideoCacheSupplier(private val owner: AppComponent) : () -> VideoCache {
    override fun invoke(): VideoCache = AppComponent.createVideoCache(owner)
}
