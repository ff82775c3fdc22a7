/*
 * Shows three ads in turn, each through show. show stores the ad and a printing AdCallback in the
 * library's shared settings, and has a plain caller activity start SayPromoAdActivity. It then
 * builds that activity from the recorded Intent and runs the given steps on it. The steps advance
 * the paused main looper with step and print the close button's state with closeText, so every
 * time in the output is simulated clock time. The settings hold one ActivityConfig at a time, and
 * each show replaces it before its activity is created, so the showings must run one after
 * another.
 */
package com.pellevan.saypromo

import android.app.Activity
import android.content.Intent
import android.util.Size
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.pellevan.saypromo.activity.ActivityConfig
import com.pellevan.saypromo.activity.AdCallback
import com.pellevan.saypromo.activity.ClickAction
import com.pellevan.saypromo.activity.CloseConfig
import com.pellevan.saypromo.activity.CloseSide
import com.pellevan.saypromo.activity.ComponentHolder
import com.pellevan.saypromo.activity.LogoConfig
import com.pellevan.saypromo.activity.PromoAd
import com.pellevan.saypromo.activity.SayPromoAdActivity
import com.pellevan.saypromo.activity.ShowErrorEvent
import com.pellevan.saypromo.activity.VideoAdContent
import com.pellevan.saypromo.activity.VideoScaleConfig
import com.pellevan.saypromo.activity.WebAdContent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/**
 * The promo library's example, run under Robolectric: it makes a video and a web page, shows a
 * video ad with an end card, a web ad, and a web ad whose page is missing, each started from a
 * caller activity, and prints the events that its AdCallback receives. Not a test: run it with
 * the README's example command.
 */
@RunWith(RobolectricTestRunner::class)
class PromoExample {

    @Test
    fun run() {
        // Animation frames follow the clock that the example runs on, instead of running ahead of it.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // Its bytes are never decoded; the 8000 ms given to the media player below matches the 8
        // seconds in the video content.
        val video = File(app.filesDir, "promo.mp4").apply { writeBytes(ByteArray(1024)) }
        val page = File(app.filesDir, "end_card.html").apply { writeText("<html><body>Play now</body></html>") }
        // Robolectric has no video decoder: it is told how long the file plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(8000, 0))

        // The end card closes at once with no countdown and carries the click URL; the video below
        // must wait 5 s before it can be closed.
        val endCard = WebAdContent(page, "https://example.com/game", CloseConfig.Instant, CloseSide.End, LogoConfig.TopStart)
        val videoContent = VideoAdContent(
            video, 8.seconds, Size(1280, 720), false, VideoScaleConfig.Fit,
            CloseConfig.Countdown(5.seconds), CloseSide.End, LogoConfig.BottomStart,
        )
        // Times count from the tap: 1 s falls inside the 5 s countdown and 5.5 s falls past it, so
        // the two closeText lines show the button before and after it.
        show("video with end card", PromoAd.VideoWithEndCard(videoContent, endCard)) { activity ->
            activity.findViewById<View>(R.id.sp_video_player_view).performClick()
            // nextStartedActivity is null when the tap started nothing, and ?.data then prints
            // null.
            say("  video tapped, opened: ${shadowOf(activity).nextStartedActivity?.data}")
            step(1000)
            say("  close after 1 s: ${closeText(activity)}")
            step(4500)
            say("  close after 5.5 s: ${closeText(activity)}")
            // Closing the video after its countdown leads to the end card, which is checked 300 ms
            // later. The end card's instant close is pressed after another 1200 ms.
            activity.findViewById<View>(R.id.sp_close_image_view).performClick()
            step(300)
            say("  after close: web end card shown ${activity.findViewById<View>(R.id.sp_web_player_view).visibility == View.VISIBLE}")
            step(1200)
            activity.findViewById<View>(R.id.sp_close_image_view).performClick()
            step(300)
        }

        // This ad has no click URL, a 2 s countdown and its close on the start side; step(2100)
        // lands 100 ms past the countdown.
        val web = WebAdContent(page, null, CloseConfig.Countdown(2.seconds), CloseSide.Start, LogoConfig.BottomEnd)
        show("web ad", PromoAd.Web(web)) { activity ->
            step(2100)
            say("  close after 2.1 s: ${closeText(activity)}")
            activity.findViewById<View>(R.id.sp_close_image_view).performClick()
        }

        // missing.html is never written, so this showing is expected to print a ShowErrorEvent
        // with its message.
        val missing = WebAdContent(File(app.filesDir, "missing.html"), null, CloseConfig.Instant, CloseSide.Start, LogoConfig.Hidden)
        show("web ad with a missing page", PromoAd.Web(missing)) { step(300) }
    }

    private fun show(name: String, ad: PromoAd, steps: (SayPromoAdActivity) -> Unit) {
        say("show: $name")
        // Prints each event's class name, and for a ShowErrorEvent also its error's message.
        val callback = AdCallback { event ->
            val detail = if (event is ShowErrorEvent) " (${event.error.message})" else ""
            say("  event: ${event.javaClass.simpleName}$detail")
        }
        val context = RuntimeEnvironment.getApplication()
        // The Intent below carries no extras, so the ad and callback reach the activity only
        // through this shared settings object, which must be set before the activity starts.
        ComponentHolder.getComponent(context).settings().get()
            .setActivityConfig(ActivityConfig(ad, callback, ClickAction.Url("https://example.com/game")))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Under Robolectric, startActivity only records the Intent; nothing is created yet.
        caller.startActivity(Intent(caller, SayPromoAdActivity::class.java))
        // As the host, Robolectric builds the activity from the Intent that the caller started.
        val started = shadowOf(caller).nextStartedActivity
        // setup takes the activity through create, start and resume before the steps run.
        val controller = Robolectric.buildActivity(SayPromoAdActivity::class.java, started).setup()
        steps(controller.get())
        say("  activity finishing: ${controller.get().isFinishing}")
        // The activity is torn down so the next showing starts from a new caller and a new
        // activity.
        controller.pause().stop().destroy()
    }

    private fun closeText(activity: SayPromoAdActivity): String {
        val close = activity.findViewById<View>(R.id.sp_close_image_view)
        val count = activity.findViewById<android.widget.TextView>(R.id.sp_close_text_view)
        // The alpha and whether a click listener is set show whether the close button can be used
        // yet.
        return "countdown '${count.text}', button alpha ${close.alpha}, clickable ${close.hasOnClickListeners()}"
    }

    /**
     * Moves the main looper's clock on by ms and runs every task that falls due in that time.
     */
    private fun step(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun say(line: String) = println("PROMO | $line")
}
