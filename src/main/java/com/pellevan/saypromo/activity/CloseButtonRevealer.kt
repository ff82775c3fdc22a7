/*
 * After the close type's reveal delay, shows the close icon and its layout, routes icon clicks to
 * handleClose, then drives their alpha through OverlayAlphaListener as progress advances.
 */
package com.pellevan.saypromo.activity

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun CloseType.revealCloseButton(activity: PromoAdActivity) {
    delay(this.getRevealDelay())
    activity.closeImageView.visibility = View.VISIBLE
    activity.closeImageView.setOnClickListener { activity.onCloseClicked(it) }
    activity.closeLinearLayout.visibility = View.VISIBLE
    activity.startProgress(OverlayAlphaListener(activity))
}

private fun PromoAdActivity.onCloseClicked(view: View?) {
    this.handleClose()
}
