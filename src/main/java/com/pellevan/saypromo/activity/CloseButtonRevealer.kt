package com.pellevan.saypromo.activity

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun CloseType.revealCloseButton(activity: PromoAdActivity) {
    delay(this.getRevealDelay())
    val image = activity.closeImageView
    // Zero is View.VISIBLE.
    image.visibility = 0
    val view = activity.closeImageView
    view.setOnClickListener { activity.onCloseClicked(it) }
    val ll = activity.closeLinearLayout
    ll.visibility = 0
    // The click listener is attached before the fade-in, so taps work while the button is still
    // faint.
    activity.startProgress(OverlayAlphaListener(activity))
}

private fun PromoAdActivity.onCloseClicked(view: View?) {
    this.handleClose()
}
