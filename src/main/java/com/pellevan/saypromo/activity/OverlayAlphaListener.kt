package com.pellevan.saypromo.activity

internal class OverlayAlphaListener(private val activity: PromoAdActivity) : (Float) -> Unit {
    /**
     * The image and the layout fade in together at the same alpha.
     */
    override fun invoke(m: Float) {
        activity.getCloseImageView().alpha = m
        activity.getCloseLinearLayout().alpha = m
    }
}
