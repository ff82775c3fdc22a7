/*
 * Exercises the full-screen promo activity under Robolectric across video, video-with-end-card and
 * web ads, checking the callback events it reports and the state of its views. Each test stores an
 * ad through PromoTestHost.show, advances the main looper with run, and then reads both the shared
 * events list and the views. show clears events each time, so eventNames reflects only the most
 * recently shown activity, even when one test shows several.
 */
package com.pellevan.saypromo.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pellevan.saypromo.R
import com.pellevan.saypromo.SayPromoThrowable
import com.pellevan.saypromo.activity.PromoTestHost.close
import com.pellevan.saypromo.activity.PromoTestHost.eventNames
import com.pellevan.saypromo.activity.PromoTestHost.events
import com.pellevan.saypromo.activity.PromoTestHost.run
import com.pellevan.saypromo.activity.PromoTestHost.show
import com.pellevan.saypromo.activity.PromoTestHost.videoContent
import com.pellevan.saypromo.activity.PromoTestHost.webContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class PromoAdActivityTest {

    /**
     * Reads the digits on the close text view as a string, so a three-second countdown starts as
     * "3".
     */
    private fun SayPromoAdActivity.countdown() = findViewById<TextView>(R.id.sp_close_text_view).text.toString()

    @Test
    fun videoCountsDownThenItsCloseFinishes() {
        // The video lasts 20 seconds and has a 3-second countdown, so the close stays locked until
        // 3000 ms of looper time have passed.
        val controller = show(PromoAd.Video(videoContent(20000, CloseConfig.Countdown(3.seconds))))
        val activity = controller.get()
        assertEquals(listOf("Created"), eventNames())
        assertEquals("3", activity.countdown())
        // At 1000 ms the label reads "2" and a tap does nothing. Another 2100 ms brings the clock
        // to 3100 ms, past the countdown, so the next tap finishes the activity.
        run(1000)
        assertEquals("2", activity.countdown())
        activity.close().performClick()
        assertFalse(activity.isFinishing)
        run(2100)
        activity.close().performClick()
        assertEquals(listOf("Created", "Finish"), eventNames())
        assertTrue(activity.isFinishing)
        // Tearing down after a finish must not add the early-destroy ShowErrorEvent that the back
        // test expects.
        controller.pause().stop().destroy()
        assertEquals("no error after a finish", 2, events.size)
    }

    @Test
    fun endCardFollowsTheVideosEndAndItsClose() {
        // The 2000 ms video ends by 2100 ms, and the web end card replaces the video view. The tap
        // at 3200 ms then finishes the activity even though the video's 5-second countdown has not
        // run out.
        val ended = show(PromoAd.VideoWithEndCard(videoContent(2000, CloseConfig.Countdown(5.seconds)), webContent())).get()
        run(2100)
        assertEquals(View.VISIBLE, ended.findViewById<View>(R.id.sp_web_player_view).visibility)
        assertEquals(View.GONE, ended.findViewById<View>(R.id.sp_video_player_view).visibility)
        assertFalse(ended.isFinishing)
        run(1100)
        ended.close().performClick()
        assertEquals(listOf("Created", "Finish"), eventNames())

        // With an Instant close on a 20-second video, closing mid-video moves to the end card
        // instead of finishing, so no Finish event follows Created.
        val closed = show(PromoAd.VideoWithEndCard(videoContent(20000, CloseConfig.Instant), webContent())).get()
        run(1100)
        closed.close().performClick()
        assertEquals(View.VISIBLE, closed.findViewById<View>(R.id.sp_web_player_view).visibility)
        assertEquals(listOf("Created"), eventNames())
    }

    @Test
    fun missingWebPageEndsInShowError() {
        // The page path does not exist, so the web ad cannot load. It reports one Web show error
        // and finishes itself.
        val activity = show(PromoAd.Web(webContent(File("/nonexistent/page.html")))).get()
        assertEquals(listOf("Created", "ShowErrorEvent"), eventNames())
        assertTrue((events[1] as ShowErrorEvent).error is SayPromoThrowable.Show.Web)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backIsIgnoredAndAnEarlyDestroyReportsShowError() {
        val controller = show(PromoAd.Web(webContent()))
        // Back is ignored and the activity keeps running. Destroying it before any close then
        // reports a Finished show error instead of a Finish event.
        controller.get().onBackPressed()
        assertFalse(controller.get().isFinishing)
        controller.pause().stop().destroy()
        assertEquals(listOf("Created", "ShowErrorEvent"), eventNames())
        assertTrue((events[1] as ShowErrorEvent).error is SayPromoThrowable.Show.Finished)
    }

    @Test
    fun clickOpensTheUrlOrTheStoresWebLink() {
        // With the default Url click action, tapping the video view starts an activity whose data
        // is the configured click URL.
        val url = show(PromoAd.Video(videoContent(20000, CloseConfig.Instant))).get()
        url.findViewById<View>(R.id.sp_video_player_view).performClick()
        assertEquals(Uri.parse("https://example.com/click"), shadowOf(url).nextStartedActivity.data)

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/store"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        val store = show(PromoAd.Video(videoContent(20000, CloseConfig.Instant)), ClickAction.Store("market://details?id=game", "https://example.com/store")).get()
        store.findViewById<View>(R.id.sp_video_player_view).performClick()
        assertEquals(web.data, shadowOf(store).nextStartedActivity.data)
        // Exactly one activity was started, the web fallback, and nothing else is queued after it.
        assertNull(shadowOf(store).nextStartedActivity)
    }

    @Test
    fun pauseAndResumeBringBackTheCloseStateTheTimeAllows() {
        // The video lasts 30 seconds and has a 5-second countdown. It plays for 2000 ms, then sits
        // paused for 10000 ms. On resume the label reads "3" (5 − 2), so paused time does not
        // count.
        val controller = show(PromoAd.Video(videoContent(30000, CloseConfig.Countdown(5.seconds))))
        val activity = controller.get()
        run(2000)
        controller.pause()
        run(10000)
        controller.resume()
        assertEquals("3", activity.countdown())
        assertFalse(activity.close().hasOnClickListeners())
        // A pause and resume with no time in between keeps the remaining count. 3100 ms later the
        // countdown is over and the close gets its click listener.
        controller.pause().resume()
        run(3100)
        assertTrue(activity.close().hasOnClickListeners())

        // Delayed(2 s) keeps the close hidden for 2000 ms of play. The 1000 ms before the pause
        // and the 1100 ms after the resume add up to 2100 ms, while the 5000 ms spent paused count
        // for nothing.
        val hidden = show(PromoAd.Video(videoContent(30000, CloseConfig.Delayed(2.seconds))))
        run(1000)
        hidden.pause()
        run(5000)
        hidden.resume()
        assertEquals(View.GONE, hidden.get().close().visibility)
        run(1100)
        assertEquals(View.VISIBLE, hidden.get().close().visibility)
        // A pause and resume after the delay must restore the visible, clickable close rather than
        // start the delay again.
        hidden.pause()
        hidden.resume()
        assertEquals("past the delay the close is a skip", View.VISIBLE, hidden.get().close().visibility)
        assertTrue(hidden.get().close().hasOnClickListeners())
    }

    @Test
    fun logoIsPlacedOrHidden() {
        // BottomStart becomes START|BOTTOM gravity in the frame layout. webContent always uses
        // LogoConfig.Hidden, so the web ad's logo view is GONE.
        val start = show(PromoAd.Video(videoContent(20000, CloseConfig.Instant, LogoConfig.BottomStart))).get()
        val logo = start.findViewById<View>(R.id.sp_logo_image_view)
        assertEquals(Gravity.START or Gravity.BOTTOM, (logo.layoutParams as FrameLayout.LayoutParams).gravity)
        val hidden = show(PromoAd.Web(webContent())).get()
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.sp_logo_image_view).visibility)
    }
}
