package com.pellevan.saypromo.activity

internal class OverlayFadeListener(private val activity: PromoAdActivity) : (Float) -> Unit {
    /**
     * At m=0 the image is at half alpha and the text fully visible; at m=1 the image is opaque and
     * the text hidden.
     */
    override fun invoke(m: Float) {
        activity.closeImageView.alpha = m / 2 + 0.5f
        activity.closeTextView.alpha = 1 - m
    }
}
