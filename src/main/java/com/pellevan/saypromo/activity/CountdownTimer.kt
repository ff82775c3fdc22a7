/*
 * Runs the close countdown on the ad activity, updating the label text and animating its width
 * each tick, then routes close clicks to handleClose and starts the fade.
 */
package com.pellevan.saypromo.activity

import android.view.View
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend fun runCountdown(
    duration: Duration,
    startSeconds: Int,
    overlay: PromoAdActivity,
) {
    // Under two seconds there is no per-tick loop; "1" shows only if a full tick fits.
    if (duration < 2.toDuration(DurationUnit.SECONDS)) {
        if (duration >= CountdownDurations.getTickDuration()) {
            overlay.closeTextView.text = "1"
            val width = overlay.closeTextWidth(CountdownDurations.getTickDuration())
            overlay.animateCloseTextWidth(width)
            delay(duration)
        } else {
            delay(duration)
        }
    } else {
        // With startSeconds 3 the label shows 2 then 1, one tick apart, and a final tick ends the
        // wait.
        repeat(startSeconds - 1) {
            delay(CountdownDurations.getTickDuration())
            val secondsLeft = startSeconds - 1 - it
            overlay.closeTextView.text = "$secondsLeft"
            val width = overlay.closeTextWidth(secondsLeft.toDuration(DurationUnit.SECONDS))
            overlay.animateCloseTextWidth(width)
        }
        delay(CountdownDurations.getTickDuration())
    }
    overlay.closeImageView.setOnClickListener { overlay.onCloseClicked(it) }
    overlay.startProgress(OverlayFadeListener(overlay))
    overlay.animateCloseTextWidth(0)
}

private fun PromoAdActivity.onCloseClicked(view: View?) {
    this.handleClose()
}
