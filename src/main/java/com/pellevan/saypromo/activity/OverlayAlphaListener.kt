/*
 * Sets the close icon and close layout alpha directly to the progress fraction.
 */
package com.pellevan.saypromo.activity

internal class OverlayAlphaListener(private val activity: PromoAdActivity) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        activity.closeImageView.alpha = fraction
        activity.closeLinearLayout.alpha = fraction
    }
}
