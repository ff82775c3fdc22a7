/*
 * Runs one full-screen promo ad, either a video (optionally followed by a web end card) or a web
 * page, and reports its outcome through AdCallback. onCreate reads the ad, callback and click
 * action from settings, then hands off to showAd or updateState. Each of these resets every timer
 * and animator, sets state, builds the four-part uiState and renders it. Lifecycle calls hold the
 * flow together: onPause cancels the scope's coroutines and clears the close type, and onResume
 * rebuilds the close button through onTimerEvent from progressTimer. Every exit path marks state
 * Finished before finish(), which decides what onDestroy reports.
 */
package com.pellevan.saypromo.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.pellevan.saypromo.R
import com.pellevan.saypromo.SayPromoThrowable
import com.pellevan.saypromo.activity.ViewState.Companion.withCloseType
import com.pellevan.saypromo.widget.SayPromoFrameLayout
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Concrete screens subclass this, but the lifecycle methods are final, so the whole show flow
 * lives here.
 */
internal abstract class PromoAdActivity : Activity() {

    /**
     * Runs the countdown and hide coroutines. It is cancelled on pause and whenever new content is
     * shown, and closed in onDestroy.
     */
    private lateinit var scope: JobScope

    /**
     * handleClose reads this and ignores taps while its remaining time is under
     * CountdownDurations.minimum().
     */
    private lateinit var closeTimer: PromoTimer
    private lateinit var skipTimer: PromoTimer
    /**
     * Follows the activity lifecycle through pause/resume. onTimerEvent reads its remaining() to
     * work out how much close delay is left after a resume.
     */
    private lateinit var progressTimer: PromoTimer

    private lateinit var containerLayout: SayPromoFrameLayout
    internal lateinit var closeTextView: TextView
    private lateinit var videoPlayerView: VideoPlayerView
    internal lateinit var closeImageView: View
    private lateinit var closeSpaceView: View
    private lateinit var logoImageView: View
    private lateinit var progressView: View
    internal lateinit var closeLinearLayout: ViewGroup
    private lateinit var webPlayerView: WebPlayerView

    private lateinit var adConfig: PromoAd
    private lateinit var adCallback: AdCallback
    /**
     * True from onPause until the end of onResume, the only window in which onTimerEvent does
     * anything.
     */
    private var paused = false
    /**
     * Idle until content is shown. Video or Web while showing, Finished once an outcome has been
     * reported. onDestroy branches on it.
     */
    private var state: AdState = AdState.Idle
    /**
     * The click target for both the video and web listeners. It is taken once from the config and
     * never changed.
     */
    private var pendingAction: ClickAction? = null

    private var progressAnimator: ValueAnimator? = null
    private var containerAnimator: ValueAnimator? = null
    private var closeTextAnimator: ValueAnimator? = null

    /**
     * Holds the close position, close type, content and logo position. All start null, and each
     * render method ignores null through its else branch.
     */
    private var uiState: ViewState = ViewState(null, null, null, null)

    /**
     * Integer maths truncates. At densityDpi 420, 28 dp gives 28*420/160 = 73 px (73.5 rounded
     * down).
     */
    private fun dpToPx(dp: Int): Int {
        return dp * resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }

    /**
     * Back never dismisses the ad. Only the close button, video completion or an error ends it.
     */
    final override fun onBackPressed() {
        // Do nothing
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the first frame is already immersive. onResume sets it
        // again on every return.
        window.decorView.systemUiVisibility = SYSTEM_UI_SPECS
        super.onCreate(savedInstanceState)

        val component = ComponentHolder.getComponent(this)

        val settings = component.settings().get()
        val display = component.display().get()
        scope = component.scopeFactory().get().create()

        closeTimer = PromoTimer(display, false)
        skipTimer = PromoTimer(display, false)
        progressTimer = PromoTimer(display, true)

        // finish() returns Unit, so onCreate stops here with state still Idle and the views
        // unbound. That is why onDestroy's Idle branch touches nothing.
        val config = settings.activityConfig() ?: return finish()

        adConfig = config.ad()
        adCallback = config.callback()
        pendingAction = config.action()

        // Created is reported before any view exists, so it fires even if the ad type below shows
        // nothing.
        adCallback.run(Created())

        setContentView(R.layout.sp_activity_ad)
        closeImageView = findViewById(R.id.sp_close_image_view)
        closeLinearLayout = findViewById(R.id.sp_close_linear_layout)
        closeSpaceView = findViewById(R.id.sp_close_space)
        closeTextView = findViewById(R.id.sp_close_text_view)
        containerLayout = findViewById(R.id.sp_container_frame_layout)
        logoImageView = findViewById(R.id.sp_logo_image_view)
        progressView = findViewById(R.id.sp_progress_view)
        videoPlayerView = findViewById(R.id.sp_video_player_view)
        webPlayerView = findViewById(R.id.sp_web_player_view)

        // A VideoWithEndCard plays its video first. The end card comes later from onCompletion or
        // handleClose. Other ad types leave the screen empty and state Idle.
        when (val adData = config.ad()) {
            is PromoAd.VideoWithEndCard -> showAd(adData.video)
            is PromoAd.Video -> showAd(adData.video)
            is PromoAd.Web -> updateState(adData.web)
            else -> {}
        }
    }

    final override fun onDestroy() {
        // Finished means the outcome was already reported, so only cleanup runs. Any other
        // non-Idle state means the activity died mid-show and is reported as a Finished show
        // error.
        when (state) {
            is AdState.Idle -> {
                // No action
            }
            is AdState.Finished -> {
                scope.cancel()

                progressAnimator?.cancel()
                progressAnimator = null

                containerAnimator?.cancel()
                containerAnimator = null

                closeTextAnimator?.cancel()
                closeTextAnimator = null

                videoPlayerView.setListener(null)
                videoPlayerView.releaseVideo()

                webPlayerView.setErrorListener(null)

                scope.close()
            }
            else -> {
                scope.cancel()

                progressAnimator?.cancel()
                progressAnimator = null

                containerAnimator?.cancel()
                containerAnimator = null

                closeTextAnimator?.cancel()
                closeTextAnimator = null

                videoPlayerView.setListener(null)
                videoPlayerView.releaseVideo()

                webPlayerView.setErrorListener(null)

                scope.close()

                adCallback.run(ShowErrorEvent(SayPromoThrowable.Show.Finished()))
            }
        }

        super.onDestroy()
    }

    /**
     * Pauses the timer before cancelling the coroutines, so the time the close countdown has used
     * survives until onResume recomputes it.
     */
    final override fun onPause() {
        paused = true
        progressTimer.pause()

        // Cancelling the scope stops the countdown and hide coroutines; clearing the close type
        // lets onResume rebuild them from progressTimer through onTimerEvent.
        scope.cancel()
        uiState = uiState.copy(closeType = null)

        progressAnimator?.cancel()
        progressAnimator = null

        containerAnimator?.cancel()
        containerAnimator = null

        closeTextAnimator?.cancel()
        closeTextAnimator = null

        when (state) {
            is AdState.Video -> videoPlayerView.pause()
            else -> {}
        }

        super.onPause()
    }

    /**
     * super.onResume runs first here, while onPause calls super last.
     */
    final override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = SYSTEM_UI_SPECS

        when (val adState = state) {
            is AdState.Video -> {
                // Recomputes the close button from the original close config, not from the partly
                // used uiState value.
                onTimerEvent(adState.content.close)
                videoPlayerView.resume()
            }
            is AdState.Web -> {
                onTimerEvent(adState.action.close)
            }
            else -> {}
        }

        // Cleared after the onTimerEvent calls, and the timer resumes only after them, so the
        // recompute reads a still-paused progressTimer.
        paused = false
        progressTimer.resume()
    }

    /**
     * Called from onCreate with the ad's video. It cancels everything left from earlier content,
     * then renders all four uiState parts unconditionally.
     */
    private fun showAd(content: VideoAdContent) {
        scope.cancel()

        progressAnimator?.cancel()
        progressAnimator = null

        containerAnimator?.cancel()
        containerAnimator = null

        closeTextAnimator?.cancel()
        closeTextAnimator = null

        // Set before rendering, so listener callbacks and handleClose already see the Video state.
        state = AdState.Video(content)

        closeTimer.cancel()
        skipTimer.cancel()
        progressTimer.cancel()

        val closePosition = when (content.closeSide) {
            is CloseSide.Start -> ClosePosition.Start
            is CloseSide.End -> ClosePosition.End
        }

        // Countdown shows a ticking number with the close visible but disabled. Instant makes it
        // tappable at once. Delayed hides it entirely for the duration.
        val closeType = when (val close = content.close) {
            is CloseConfig.Countdown -> CloseType.Countdown(close.duration)
            is CloseConfig.Instant -> CloseType.Skip
            is CloseConfig.Delayed -> CloseType.Hidden(close.duration)
        }

        val scale = when (content.scale) {
            is VideoScaleConfig.Fit -> VideoScale.Fit
            is VideoScaleConfig.Fill -> VideoScale.Fill
        }
        val videoSize = content.videoSize
        val contentView = ContentView.Ad(
            content.muted,
            scale,
            content.duration,
            content.file,
            ContentSize(videoSize.width, videoSize.height)
        )

        // LogoPosition names are used as they stand. TopStart maps to Center, which
        // applyLogoGravity places at START|TOP.
        val logoPosition = when (content.logo) {
            is LogoConfig.BottomStart -> LogoPosition.Start
            is LogoConfig.BottomEnd -> LogoPosition.End
            is LogoConfig.Hidden -> LogoPosition.Hidden
            is LogoConfig.TopStart -> LogoPosition.Center
            is LogoConfig.TopEnd -> LogoPosition.TopEnd
        }

        // Positional copy, so the argument order must match ViewState's closePosition, closeType,
        // content, logoPosition.
        uiState = uiState.copy(closePosition, closeType, contentView, logoPosition)

        applyPositions(uiState.closePosition)
        renderCountdown(uiState.closeType)
        renderContent(uiState.content)
        applyLogoGravity(uiState.logoPosition)
    }

    /**
     * Shows web content, either a Web ad from onCreate or a video ad's end card after completion
     * or close. It mirrors showAd's reset-and-render order.
     */
    private fun updateState(action: WebAdContent) {
        scope.cancel()

        progressAnimator?.cancel()
        progressAnimator = null

        containerAnimator?.cancel()
        containerAnimator = null

        closeTextAnimator?.cancel()
        closeTextAnimator = null

        state = AdState.Web(action)

        closeTimer.cancel()
        skipTimer.cancel()
        progressTimer.cancel()

        val closePosition = when (action.closeSide) {
            is CloseSide.Start -> ClosePosition.Start
            is CloseSide.End -> ClosePosition.End
        }

        val closeType = when (val close = action.close) {
            is CloseConfig.Countdown -> CloseType.Countdown(close.duration)
            is CloseConfig.Instant -> CloseType.Skip
            is CloseConfig.Delayed -> CloseType.Hidden(close.duration)
        }

        // Both the file and url are kept in the content value. renderContent loads only the file.
        val contentView = ContentView.Web(action.file, action.url)

        val logoPosition = when (action.logo) {
            is LogoConfig.BottomStart -> LogoPosition.Start
            is LogoConfig.BottomEnd -> LogoPosition.End
            is LogoConfig.Hidden -> LogoPosition.Hidden
            is LogoConfig.TopStart -> LogoPosition.Center
            is LogoConfig.TopEnd -> LogoPosition.TopEnd
        }

        uiState = uiState.copy(closePosition, closeType, contentView, logoPosition)

        applyPositions(uiState.closePosition)
        renderCountdown(uiState.closeType)
        renderContent(uiState.content)
        applyLogoGravity(uiState.logoPosition)
    }

    /**
     * Draws the close controls for one close type and, for Countdown and Hidden, launches the
     * coroutine that later enables closing.
     */
    private fun renderCountdown(closeType: CloseType?) {
        when (closeType) {
            is CloseType.Countdown -> {
                closeImageView.let {
                    it.alpha = 0.5f
                    it.visibility = View.VISIBLE
                    it.setOnClickListener(null)
                }

                closeLinearLayout.let {
                    it.alpha = 1.0f
                    it.visibility = View.VISIBLE
                }

                closeTextView.let {
                    it.alpha = 1.0f
                    it.visibility = View.VISIBLE
                }

                // Example: remaining 7.4 s shows "7" at 28 dp. The coroutine first waits 0.4 s,
                // then ticks 6, 5 … 0 one second apart.
                val remaining = closeType.remaining
                val seconds = remaining.inWholeSeconds.toInt()
                closeTextView.text = seconds.toString()

                // Same width rule as closeTextWidth: 0 below the minimum, 28 dp under ten seconds,
                // 38 dp otherwise. It is set directly here, with no animation.
                val w = if (remaining >= CountdownDurations.minimum()) {
                    dpToPx(if (remaining < 10.seconds) 28 else 38)
                } else {
                    0
                }

                closeTextView.let { view ->
                    if (w != view.layoutParams.width) {
                        view.layoutParams.width = w
                        view.requestLayout()
                    }
                }

                // Counts the seconds down, then fades the close button in
                scope.launch {
                    var secondsLeft = seconds
                    // Waits out the fractional second dropped by inWholeSeconds, so each later
                    // tick lands on a whole second.
                    delay(remaining - secondsLeft.seconds)
                    while (secondsLeft > 0) {
                        delay(1.seconds)
                        secondsLeft--
                        closeTextView.text = secondsLeft.toString()
                        // On the last tick, closeTextWidth(0 s) returns 0 whenever
                        // CountdownDurations.minimum() is above zero, so the number collapses.
                        animateCloseTextWidth(closeTextWidth(secondsLeft.seconds))
                    }
                    // The tap is enabled only after the countdown reaches zero. The close image
                    // then fades from half to full opacity while the number fades out.
                    closeImageView.setOnClickListener { handleClose() }
                    startProgress { fraction ->
                        closeImageView.alpha = 0.5f + 0.5f * fraction
                        closeTextView.alpha = 1.0f - fraction
                    }
                }
            }
            is CloseType.Skip -> {
                closeImageView.let {
                    it.alpha = 1.0f
                    it.visibility = View.VISIBLE
                    it.setOnClickListener { handleClose() }
                }

                closeLinearLayout.let {
                    it.alpha = 1.0f
                    it.visibility = View.VISIBLE
                }

                closeTextView.let {
                    it.alpha = 0.0f
                    it.visibility = View.GONE
                }
            }
            is CloseType.Hidden -> {
                // Hidden starts with the image, its row and the number all gone and not clickable.
                // Only the image and row come back later, and the number stays gone.
                closeImageView.let {
                    it.alpha = 0.0f
                    it.visibility = View.GONE
                    it.setOnClickListener(null)
                }

                closeLinearLayout.let {
                    it.alpha = 0.0f
                    it.visibility = View.GONE
                }

                closeTextView.let {
                    it.alpha = 0.0f
                    it.visibility = View.GONE
                }

                // Keeps the close button hidden for the remaining time, then fades it in
                scope.launch {
                    delay(closeType.remaining)
                    closeImageView.visibility = View.VISIBLE
                    closeImageView.setOnClickListener { handleClose() }
                    closeLinearLayout.visibility = View.VISIBLE
                    startProgress { fraction ->
                        closeImageView.alpha = fraction
                        closeLinearLayout.alpha = fraction
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the player for the content type, hides the other player and the progress view, and
     * wires the listener that ends or advances the ad.
     */
    private fun renderContent(content: ContentView?) {
        when (content) {
            is ContentView.Ad -> {
                progressView.visibility = View.GONE
                videoPlayerView.visibility = View.VISIBLE
                webPlayerView.visibility = View.GONE

                val size = content.size

                // The container and the player take the video's own dimensions, which
                // animateCountdown later reads back through contentWidth().
                containerLayout.setSize(size.width, size.height)
                videoPlayerView.setSize(size.width, size.height)

                videoPlayerView.setListener(object : VideoListener {
                    override fun onProgress(position: Int) {
                        // Each progress report restarts the bar animation from the current
                        // position, in ms, towards the full duration.
                        animateCountdown(position, content.duration.inWholeMilliseconds.toInt())
                    }

                    // A VideoWithEndCard moves on to its end card without reporting. Other videos
                    // report Finish and close.
                    override fun onCompletion() {
                        releaseVideoPlayer()
                        when (val ad = adConfig) {
                            is PromoAd.VideoWithEndCard -> updateState(ad.endCard)
                            else -> finishCompleted()
                        }
                    }

                    override fun onError(error: SayPromoThrowable.Show) {
                        releaseVideoPlayer()
                        finishWithError(error)
                    }

                    override fun onClick() {
                        openAction(pendingAction)
                    }
                })

                // Playback starts after the listener is attached, so early callbacks are not lost.
                videoPlayerView.play(content.url)
            }
            is ContentView.Web -> {
                progressView.visibility = View.GONE
                videoPlayerView.visibility = View.GONE
                webPlayerView.visibility = View.VISIBLE

                // Web content is given a 0×0 container size.
                containerLayout.setSize(0, 0)

                webPlayerView.setErrorListener(object : WebPlayerErrorListener {
                    override fun onLoadFailed(error: SayPromoThrowable.Show) {
                        releaseWebPlayer()
                        finishWithError(error)
                    }

                    override fun onClick() {
                        openAction(pendingAction)
                    }
                })

                webPlayerView.loadFile(content.file)
            }
            else -> {}
        }
    }

    /**
     * Maps the logo position to gravity inside its FrameLayout parent. Hidden and null return
     * early, and only Hidden changes visibility.
     */
    private fun applyLogoGravity(logoPosition: LogoPosition?) {
        val gravity = when (logoPosition) {
            is LogoPosition.Start -> Gravity.START or Gravity.BOTTOM
            is LogoPosition.End -> Gravity.END or Gravity.BOTTOM
            is LogoPosition.Hidden -> {
                logoImageView.visibility = View.GONE
                return
            }
            is LogoPosition.Center -> Gravity.START or Gravity.TOP
            is LogoPosition.TopEnd -> Gravity.END or Gravity.TOP
            else -> return
        }

        logoImageView.visibility = View.VISIBLE
        setGravity(logoImageView, gravity)
    }

    /**
     * Mirrors the close row for start or end. The larger 20 dp padding faces inward and the 8 dp
     * text padding sits between the number and the image.
     */
    private fun applyPositions(closePosition: ClosePosition?) {
        when (closePosition) {
            is ClosePosition.Start -> {
                setGravity(closeLinearLayout, Gravity.START or Gravity.TOP)

                closeImageView.setPadding(dpToPx(12), dpToPx(12), dpToPx(20), dpToPx(20))
                setGravity(closeImageView, Gravity.START or Gravity.TOP)

                closeTextView.setPadding(0, 0, dpToPx(8), 0)

                // Moves the spacer to the front only when it is not already there, so repeated
                // calls do not reorder the children.
                if (closeLinearLayout.indexOfChild(closeSpaceView) != 0) {
                    closeLinearLayout.removeView(closeSpaceView)
                    closeLinearLayout.addView(closeSpaceView, 0)
                }
            }
            is ClosePosition.End -> {
                setGravity(closeLinearLayout, Gravity.END or Gravity.TOP)

                closeImageView.setPadding(dpToPx(20), dpToPx(12), dpToPx(12), dpToPx(20))
                setGravity(closeImageView, Gravity.END or Gravity.TOP)

                closeTextView.setPadding(dpToPx(8), 0, 0, 0)

                // For End, the spacer goes last so the close image stays on the outer edge.
                if (closeLinearLayout.indexOfChild(closeSpaceView) == 0) {
                    closeLinearLayout.removeView(closeSpaceView)
                    closeLinearLayout.addView(closeSpaceView)
                }
            }
            else -> {}
        }
    }

    /**
     * A 200 ms accelerating fade. The callback gets the animator's fraction from 0 to 1, and the
     * 0–100 integer values are never read. Starting a new fade cancels any running one.
     */
    internal fun startProgress(updateListener: (Float) -> Unit) {
        progressAnimator?.cancel()
        progressAnimator = null
        progressAnimator = ValueAnimator.ofInt(0, 100).also {
            it.duration = 200
            it.interpolator = AccelerateInterpolator()
            it.addUpdateListener { value -> updateListener(value.animatedFraction) }
            it.start()
        }
    }

    /**
     * Width rule shared with renderCountdown. Example: 12 s gives 38 dp, 4 s gives 28 dp, and
     * anything under the minimum gives 0.
     */
    internal fun closeTextWidth(duration: Duration): Int {
        if (duration < CountdownDurations.minimum()) return 0
        return dpToPx(if (duration < 10.seconds) 28 else 38)
    }

    /**
     * Animates from the view's current measured width, not its layout param, to the target over
     * 200 ms. Layout is requested only when the width really changes.
     */
    internal fun animateCloseTextWidth(targetWidth: Int) {
        closeTextAnimator?.cancel()
        closeTextAnimator = null
        val view = closeTextView
        closeTextAnimator = ValueAnimator.ofInt(view.width, targetWidth).also {
            it.duration = 200
            it.interpolator = AccelerateInterpolator()
            it.addUpdateListener { value ->
                val w = value.animatedValue as Int

                if (w != view.layoutParams.width) {
                    view.layoutParams.width = w
                    view.requestLayout()
                }
            }

            it.start()
        }
    }

    // Grows the progress view from the from/to share of the container width to the full width in (to - from) ms
    private fun animateCountdown(from: Int, to: Int) {
        containerAnimator?.cancel()
        containerAnimator = null

        // Example: content width 1000 px, position 2500 ms of 10000 ms gives a start at 250 px and
        // a linear run to 1000 px over 7500 ms.
        val width = containerLayout.contentWidth()
        containerAnimator = ValueAnimator.ofInt(width * from / to, width).also {
            it.duration = (to - from).toLong()
            it.interpolator = LinearInterpolator()
            it.addUpdateListener { value ->
                val view = progressView
                val w = value.animatedValue as Int

                if (w != view.layoutParams.width) {
                    view.layoutParams.width = w
                    view.requestLayout()
                }
            }

            it.start()
        }
    }

    /**
     * Shared close path for the Skip, countdown and hidden buttons. From a video with an end card
     * it switches to the end card. Otherwise it reports Finish and closes.
     */
    internal fun handleClose() {
        // A tap while closeTimer still reports less than CountdownDurations.minimum() is ignored.
        if (closeTimer.remaining() < CountdownDurations.minimum()) return

        closeTimer.cancel()

        val action = when (state) {
            is AdState.Video -> {
                videoPlayerView.setListener(null)
                videoPlayerView.releaseVideo()

                // The end card swap returns early, so no Finish is reported. State becomes Web
                // through updateState, and a second close then finishes.
                when (val adConf = adConfig) {
                    is PromoAd.VideoWithEndCard -> return updateState(adConf.endCard)
                    else -> {}
                }

                // Finished is set before finish(), so onDestroy only cleans up and does not also
                // report a show error.
                state = AdState.Finished
                Finish()
            }
            is AdState.Web -> {
                webPlayerView.setErrorListener(null)

                state = AdState.Finished
                Finish()
            }
            else -> return
        }

        adCallback.run(action)

        finish()
    }

    /**
     * Turns a close config into a close type using time read from progressTimer, then redraws only
     * the parts of uiState that changed.
     */
    private fun onTimerEvent(event: CloseConfig) {
        // Only recalculated while resuming, before paused is cleared
        if (!paused) return

        val nextState = when (event) {
            is CloseConfig.Countdown -> {
                // Example: a 5 s countdown with progressTimer reporting 3 s leaves Countdown(2 s).
                // A reading of 6 s gives Skip, so the button is usable at once.
                val remaining = event.duration - progressTimer.remaining()

                if (remaining > Duration.ZERO) {
                    uiState.withCloseType(CloseType.Countdown(remaining))
                } else {
                    uiState.withCloseType(CloseType.Skip)
                }
            }
            is CloseConfig.Instant ->
                uiState.withCloseType(CloseType.Skip)
            is CloseConfig.Delayed -> {
                val remaining = event.duration - progressTimer.remaining()

                if (remaining > Duration.ZERO) {
                    uiState.withCloseType(CloseType.Hidden(remaining))
                } else {
                    uiState.withCloseType(CloseType.Skip)
                }
            }
            else ->
                return
        }

        // Each of the four parts is redrawn only if it changed; onPause cleared the close type, so
        // the close is always redrawn and its coroutine relaunched.
        if (nextState == uiState) return

        val previousState = uiState
        uiState = nextState

        if (nextState.closePosition != previousState.closePosition) {
            applyPositions(nextState.closePosition)
        }

        if (nextState.closeType != previousState.closeType) {
            renderCountdown(nextState.closeType)
        }

        if (nextState.content != previousState.content) {
            renderContent(nextState.content)
        }

        if (nextState.logoPosition != previousState.logoPosition) {
            applyLogoGravity(nextState.logoPosition)
        }
    }

    /**
     * Opens a URL with ACTION_VIEW. runCatching swallows any failure, such as a missing handler,
     * so a click never crashes the ad.
     */
    private fun openAction(action: ClickAction?) {
        when (action) {
            is ClickAction.Url -> {
                val url = action.url ?: return
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
            is ClickAction.Store -> {
                // Falls back to the web link when the app link cannot be opened
                val opened = action.appUrl?.let { appUrl ->
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))) }.getOrNull()
                }
                // opened is Unit only if the app link was started. A null appUrl or a failed start
                // both fall through to the web link.
                if (opened != null) return

                val url = action.webUrl ?: return
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
            else -> {}
        }
    }

    /**
     * Normal end after playback. Marks Finished first so onDestroy skips the error report.
     */
    private fun finishCompleted() {
        state = AdState.Finished
        adCallback.run(Finish())
        finish()
    }

    /**
     * Reports the player's own error. Finished is set first so onDestroy does not add a second,
     * generic Finished error.
     */
    private fun finishWithError(error: SayPromoThrowable.Show) {
        state = AdState.Finished
        adCallback.run(ShowErrorEvent(error))
        finish()
    }

    /**
     * Detaches the listener before releasing, so the player cannot call back into this finishing
     * activity.
     */
    private fun releaseVideoPlayer() {
        videoPlayerView.setListener(null)
        videoPlayerView.releaseVideo()
    }

    private fun releaseWebPlayer() {
        webPlayerView.setErrorListener(null)
    }

    companion object {
        /**
         * Immersive sticky full screen with status and navigation bars hidden and the layout drawn
         * beneath them.
         */
        private const val SYSTEM_UI_SPECS =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        /**
         * Assumes the view sits in a FrameLayout, since the cast throws otherwise. Layout is
         * requested only when the gravity actually changes.
         */
        private fun setGravity(view: View, gravity: Int) {
            val lp = view.layoutParams as FrameLayout.LayoutParams
            if (gravity == lp.gravity) return
            lp.gravity = gravity
            view.requestLayout()
        }
    }
}
