/*
 * Sealed and data types for the ad screen: close placement and kind, content with its size, logo
 * spot, video scale, and the phase in AdState, whose Video and Web cases carry PromoAd's
 * VideoAdContent and WebAdContent; CountdownDurations gives fixed one-second timings.
 */
package com.pellevan.saypromo.activity

import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

sealed class ClosePosition {
    object Start : ClosePosition()
    object End : ClosePosition()
}

sealed class CloseType {
    data class Countdown(val remaining: Duration) : CloseType()
    object Skip : CloseType()
    /**
     * Hidden(3.seconds) gives a reveal delay of 3 seconds, but Countdown(3.seconds) and Skip both
     * give Duration.ZERO, because getRevealDelay checks only for Hidden.
     */
    data class Hidden(val remaining: Duration) : CloseType()

    /**
     * How long the close button stays hidden.
     */
    fun getRevealDelay(): Duration = if (this is Hidden) remaining else Duration.ZERO
}

sealed class ContentView {
    data class Ad(
        val muted: Boolean,
        val scale: VideoScale,
        val duration: Duration,
        val url: File,
        val size: ContentSize,
    ) : ContentView()

    data class Web(val file: File, val url: String?) : ContentView()
}

data class ContentSize(val width: Int, val height: Int)

sealed class LogoPosition {
    object Start : LogoPosition()
    object End : LogoPosition()
    object Hidden : LogoPosition()
    object Center : LogoPosition()
    object TopEnd : LogoPosition()
}

sealed class VideoScale {
    object Fit : VideoScale()
    object Fill : VideoScale()
}

sealed class AdState {
    object Idle : AdState()
    class Video(val content: VideoAdContent) : AdState()
    class Web(val action: WebAdContent) : AdState()
    object Finished : AdState()
}

object CountdownDurations {
    /**
     * Below this a countdown shows no number, and a close tap is too early.
     */
    fun minimum(): Duration = 1.seconds

    /**
     * This equals minimum() at one second but is defined on its own, so changing one leaves the
     * other as it is.
     */
    fun getTickDuration(): Duration = 1.seconds
}
