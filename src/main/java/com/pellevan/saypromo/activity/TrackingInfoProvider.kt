/*
 * Asks AppComponent for an event tracker for the owner on each call.
 */
package com.pellevan.saypromo.activity

internal class TrackingInfoProvider(private val owner: AppComponent) : () -> EventTracker {
    override fun invoke(): EventTracker = AppComponent.createEventTracker(owner)
}
