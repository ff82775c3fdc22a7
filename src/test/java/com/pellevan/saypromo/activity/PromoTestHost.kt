/*
 * Sets up what the promo activity tests need. It writes placeholder video and page files into the
 * app's files directory and registers each video's length with the shadow media player. It then
 * stores an ActivityConfig whose callback appends to events and launches the activity through a
 * Robolectric controller. Tests call show first, then advance time with run and read events.
 */
package com.pellevan.saypromo.activity

import android.util.Size
import com.pellevan.saypromo.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

/**
 * The caller's and the host's part in the promo tests: files to show, a config set as a caller
 * sets it, and the activity started.
 */
internal object PromoTestHost {
    /**
     * Holds the callback events of the last show. It is static state shared by every test in the
     * JVM, which is why show clears it.
     */
    val events = mutableListOf<Event>()

    fun run(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    fun video(playMs: Int): File {
        val app = RuntimeEnvironment.getApplication()
        // The file holds 16 zero bytes. Its length comes from the MediaInfo registered for its
        // path, so video(2000) plays for 2000 ms. Putting playMs in the name keeps videos of
        // different lengths at distinct paths.
        val file = File(app.filesDir, "video$playMs.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(playMs, 0))
        return file
    }

    fun page(name: String = "page.html"): File =
        File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText("<html><body>ad</body></html>") }

    fun videoContent(playMs: Int, close: CloseConfig, logo: LogoConfig = LogoConfig.BottomStart) =
        VideoAdContent(video(playMs), playMs.milliseconds, Size(640, 360), true, VideoScaleConfig.Fit, close, CloseSide.End, logo)

    fun webContent(file: File = page(), close: CloseConfig = CloseConfig.Instant) =
        WebAdContent(file, "https://example.com", close, CloseSide.Start, LogoConfig.Hidden)

    fun show(ad: PromoAd, action: ClickAction? = ClickAction.Url("https://example.com/click")): ActivityController<SayPromoAdActivity> {
        // Pausing the shadow choreographer before setup keeps frame callbacks from running on
        // their own during a test.
        ShadowChoreographer.setPaused(true)
        events.clear()
        // The activity reads this config when it is created, so the config has to be stored before
        // buildActivity(...).setup() runs.
        ComponentHolder.getComponent(RuntimeEnvironment.getApplication()).settings().get()
            .setActivityConfig(ActivityConfig(ad, AdCallback { events.add(it) }, action))
        return Robolectric.buildActivity(SayPromoAdActivity::class.java).setup()
    }

    fun eventNames() = events.map { it.javaClass.simpleName }

    fun SayPromoAdActivity.close() = findViewById<android.view.View>(R.id.sp_close_image_view)

}
