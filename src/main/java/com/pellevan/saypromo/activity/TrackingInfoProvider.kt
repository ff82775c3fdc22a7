package com.pellevan.saypromo.activity

/**
 * Reads the ad store on every call.
 */
internal class TrackingInfoProvider(private val owner: AppComponent) : () -> TrackingInfo {
    override fun invoke(): TrackingInfo = owner.adStore()
}
