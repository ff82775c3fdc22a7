/*
 * Robolectric tests of helpers: the free-space check, storage entry removal, the delayed
 * initializer, the close countdown and the hidden close button. The timed tests launch on
 * Dispatchers.Main and advance the clock with PromoTestHost.run. They check the state just before
 * and just after each deadline.
 */
package com.pellevan.saypromo.activity

import android.view.View
import com.pellevan.saypromo.R
import com.pellevan.saypromo.SayPromoThrowable
import com.pellevan.saypromo.activity.PromoTestHost.close
import com.pellevan.saypromo.activity.PromoTestHost.run
import com.pellevan.saypromo.activity.PromoTestHost.show
import com.pellevan.saypromo.activity.PromoTestHost.videoContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * One mebibyte, the margin that checkFreeSpace requires on top of the content length.
     */
    private val mib = 1024L * 1024

    private fun checker(free: Long?) = StorageSpaceChecker(lazy {
        AvailableStorageMemory { free }
    })

    /**
     * True when checkFreeSpace returns, false when it throws NoSpace; any other exception fails
     * the test.
     */
    private fun fits(free: Long?, file: File, length: Long): Boolean = runBlocking {
        try {
            checker(free).checkFreeSpace(file, length)
            true
        } catch (e: SayPromoThrowable.Load.NoSpace) {
            false
        }
    }

    @Test
    fun freeSpaceMustExceedTheContentPlusOneMebibyte() {
        val file = File("/data/ad/video.mp4")
        // With 10 MiB of content, exactly 11 MiB free fails and one more byte passes, so free
        // space must exceed the length plus one MiB.
        assertFalse(fits(10 * mib + mib, file, 10 * mib))
        assertTrue(fits(10 * mib + mib + 1, file, 10 * mib))
        assertTrue("no reading passes", fits(null, file, 10 * mib))
        // A path with no parent directory passes even with zero free bytes.
        assertTrue("no parent passes", fits(0, File("video.mp4"), 10 * mib))
    }

    @Test
    fun entryRemovalCleansUpEvenWhenTheRemoveFails() {
        val seen = mutableListOf<String>()
        val cleaner = object : StorageCleaner {
            override fun getEntryStoreProvider() = object : EntryStore {
                override suspend fun remove(key: String) {
                    seen.add("remove $key")
                    throw IllegalStateException("locked")
                }
            }

            override fun getCleanupTask() = object : CleanupTask {
                override suspend fun cleanup() {
                    seen.add("cleanup")
                }
            }
        }
        // remove throws, yet cleanup still runs, and removeStorageEntry does not rethrow, because
        // runBlocking returns normally.
        runBlocking { cleaner.removeStorageEntry("ad-1") }
        assertEquals(listOf("remove ad-1", "cleanup"), seen)
    }

    @Test
    fun delayedInitializerStartsAfterTheStartupDelay() {
        val started = mutableListOf<Event>()
        val holder = object : InitializerHolder {
            override fun start(callback: InitializationCallback) {
                started.add(callback)
            }
        }
        CoroutineScope(Dispatchers.Main).launch { holder.initializeDelayed() }
        // 10 ms before the startup delay nothing has started; 20 ms later, 10 ms past the delay,
        // start has run once.
        run(StartupDelay.getDelay().inWholeMilliseconds - 10)
        assertTrue(started.isEmpty())
        run(20)
        assertEquals(1, started.size)
    }

    @Test
    fun countdownShowsTheSecondsThenMakesTheCloseWork() {
        val activity = show(PromoAd.Video(videoContent(60000, CloseConfig.Delayed(60.seconds)))).get()
        val text = activity.findViewById<android.widget.TextView>(R.id.sp_close_text_view)
        // A 3-second countdown shows 2 after one second and 1 after two. The close button gets its
        // click listener only after the third second, checked here at 3.1 s.
        CoroutineScope(Dispatchers.Main).launch { runCountdown(3.seconds, 3, activity) }
        run(1000)
        assertEquals("2", text.text.toString())
        run(1000)
        assertEquals("1", text.text.toString())
        assertFalse(activity.close().hasOnClickListeners())
        run(1100)
        assertTrue(activity.close().hasOnClickListeners())
    }

    @Test
    fun hiddenCloseIsRevealedAfterItsDelay() {
        val activity = show(PromoAd.Video(videoContent(60000, CloseConfig.Delayed(60.seconds)))).get()
        CoroutineScope(Dispatchers.Main).launch { CloseType.Hidden(2.seconds).revealCloseButton(activity) }
        // At 1.9 s the close button is still gone; at 2.1 s it is visible and clickable.
        run(1900)
        assertEquals(View.GONE, activity.close().visibility)
        run(200)
        assertEquals(View.VISIBLE, activity.close().visibility)
        assertTrue(activity.close().hasOnClickListeners())
    }
}
