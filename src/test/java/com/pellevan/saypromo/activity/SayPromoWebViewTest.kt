/*
 * Checks the web player view on its own: it loads a local file, reports a missing file or a
 * main-frame load error to its listener, and turns a tap, but not a drag, into a click. The tests
 * take the view's WebViewClient from its shadow and hand it a stub request and a fixed
 * file-not-found error, so no real page load is needed. The listener records errors and counts
 * clicks in fields of the test instance.
 */
package com.pellevan.saypromo.activity

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import com.pellevan.saypromo.SayPromoThrowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SayPromoWebViewTest {
    private val errors = mutableListOf<SayPromoThrowable.Show>()
    private var clicks = 0
    private val listener = object : WebPlayerErrorListener {
        override fun onLoadFailed(error: SayPromoThrowable.Show) {
            errors.add(error)
        }

        override fun onClick() {
            clicks++
        }
    }

    /**
     * The only part of this request that varies is isForMainFrame, which decides whether the view
     * treats the error as a failure of the page itself.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("file:///page.html")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Every error sent uses ERROR_FILE_NOT_FOUND. The assertions count reports and do not read
     * their content.
     */
    private val failure = object : WebResourceError() {
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND
        override fun getDescription(): CharSequence = "file not found"
    }

    @Test
    fun loadsAFileAndReportsMissingFilesAndLoadErrors() {
        val view = WebPlayerView(RuntimeEnvironment.getApplication(), null)
        view.setErrorListener(listener)
        val page = PromoTestHost.page()
        view.loadFile(page)
        assertEquals(Uri.fromFile(page).toString(), shadowOf(view).lastLoadedUrl)
        assertTrue(errors.isEmpty())

        // A missing file is reported inside the loadFile call itself, as one Web show error.
        view.loadFile(File(page.parentFile, "missing.html"))
        assertEquals(1, errors.size)
        assertTrue(errors[0] is SayPromoThrowable.Show.Web)

        val client = shadowOf(view).webViewClient
        client.onReceivedError(view, request(false), failure)
        assertEquals("a sub-resource failure is not the page's", 1, errors.size)
        client.onReceivedError(view, request(true), failure)
        assertEquals(2, errors.size)

        // Once the listener is cleared, a main-frame error is dropped instead of reported.
        view.setErrorListener(null)
        client.onReceivedError(view, request(true), failure)
        assertEquals(2, errors.size)
    }

    @Test
    fun tapReachesTheListenerAndADragDoesNot() {
        val view = WebPlayerView(RuntimeEnvironment.getApplication(), null)
        view.setErrorListener(listener)
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point and time count as one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(1, clicks)

        // Moving 240 px upward (from y 420 to y 180) over 240 ms makes a drag, so the click count
        // stays at 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 420f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_MOVE, 100f, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_MOVE, 100f, 180f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, 100f, 180f, 0))
        assertEquals("a drag scrolls the page and opens nothing", 1, clicks)
    }
}
