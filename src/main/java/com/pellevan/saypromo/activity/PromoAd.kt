package com.pellevan.saypromo.activity

import android.util.Size
import java.io.File
import kotlin.time.Duration

/**
 * The ad a show is given.
 */
sealed class PromoAd {
    class Video(val video: VideoAdContent) : PromoAd()
    /**
     * Carries both contents, each with its own close, close side and logo settings.
     */
    class VideoWithEndCard(val video: VideoAdContent, val endCard: WebAdContent) : PromoAd()
    class Web(val web: WebAdContent) : PromoAd()
}

/**
 * Every field is non-null; close, closeSide and logo set the close button and logo for this video.
 */
class VideoAdContent(
    val file: File,
    val duration: Duration,
    val videoSize: Size,
    val muted: Boolean,
    val scale: VideoScaleConfig,
    val close: CloseConfig,
    val closeSide: CloseSide,
    val logo: LogoConfig,
)

/**
 * url may be null; file is always given.
 */
class WebAdContent(
    val file: File,
    val url: String?,
    val close: CloseConfig,
    val closeSide: CloseSide,
    val logo: LogoConfig,
)

/**
 * The same two sides as ClosePosition in the view state.
 */
sealed class CloseSide {
    object Start : CloseSide()
    object End : CloseSide()
}

/**
 * Countdown shows the seconds left before the close works; Instant closes at once; Delayed keeps
 * the close hidden for its duration.
 */
sealed class CloseConfig {
    class Countdown(val duration: Duration) : CloseConfig()
    object Instant : CloseConfig()
    class Delayed(val duration: Duration) : CloseConfig()
}

/**
 * The same two scales as VideoScale in the view state.
 */
sealed class VideoScaleConfig {
    object Fit : VideoScaleConfig()
    object Fill : VideoScaleConfig()
}

/**
 * Five positions here; the view's LogoPosition has Start, End, Hidden, Center and TopEnd, so the
 * two do not map one to one.
 */
sealed class LogoConfig {
    object BottomStart : LogoConfig()
    object BottomEnd : LogoConfig()
    object Hidden : LogoConfig()
    object TopStart : LogoConfig()
    object TopEnd : LogoConfig()
}

/**
 * What a click opens: a URL, or a store link with a web link as fallback.
 */
sealed class ClickAction {
    class Url(val url: String?) : ClickAction()
    class Store(val appUrl: String?, val webUrl: String?) : ClickAction()
}

/**
 * The caller's callback: Created, then Finish or ShowErrorEvent.
 */
fun interface AdCallback {
    fun run(event: Event)
}

/**
 * Created and Finish carry no data; only their type tells them apart.
 */
class Created : Event

class Finish : Event

/**
 * One show: the ad, the caller's callback and the click action.
 */
class ActivityConfig(
    private val ad: PromoAd,
    private val callback: AdCallback,
    private val action: ClickAction?,
) {
    /**
     * ad and callback are non-null Kotlin types; only action may be null.
     */
    fun ad(): PromoAd = ad
    fun callback(): AdCallback = callback
    fun action(): ClickAction? = action
}
