package com.pellevan.saypromo.activity

internal class OverlayFadeListener(private val activity: PromoAdActivity) : (Float) -> Unit {
    /**
     * At fraction 0 the image is at half alpha and the text fully visible; at fraction 1 the image
     * is opaque and the text hidden.
     */
    override fun invoke(fraction: Float) {
        activity.closeImageView.alpha = fraction / 2 + 0.5f
        activity.closeTextView.alpha = 1 - fraction
    }
}
