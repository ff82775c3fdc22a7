/*
 * Shows an ad's web content and routes its events to a WebPlayerErrorListener. PromoWebViewClient
 * passes main-frame load errors, main-frame HTTP errors and a lost render process to
 * SayPromoWebView.reportError. WebPlayerErrorListener turns each web error into onLoadFailed.
 * WebPlayerView feeds every touch to a GestureDetector, so a single tap calls onClick.
 */
package com.pellevan.saypromo.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pellevan.saypromo.SayPromoThrowable

/**
 * What the web player reports: a failed load and taps.
 */
interface WebPlayerErrorListener : WebErrorHandler {
    fun onLoadFailed(error: SayPromoThrowable.Show)
    fun onClick()

    /**
     * Forwards each web error to onLoadFailed, so implementers only need to handle that one
     * method.
     */
    override fun onWebError(error: SayPromoThrowable.Show.Web) = onLoadFailed(error)
}

/**
 * The web content of an ad. A tap on it reaches the listener; a drag only scrolls the page.
 */
@SuppressLint("ClickableViewAccessibility")
class WebPlayerView(context: Context, attrs: AttributeSet?) : SayPromoWebView(context, attrs) {
    private val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            (getErrorListener(this@WebPlayerView) as? WebPlayerErrorListener)?.onClick()
            return false
        }
    })

    init {
        setOnTouchListener { _, event ->
            taps.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the web view still scrolls and
            // receives its own touches.
            false
        }
    }
}

class PromoWebChromeClient(view: SayPromoWebView) : WebChromeClient()

/**
 * Reports failed loads of the main page.
 */
class PromoWebViewClient(private val view: SayPromoWebView) : WebViewClient() {
    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) SayPromoWebView.reportError(view, "onReceivedError: ${error.description}", null)
    }

    override fun onReceivedHttpError(webView: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        if (request.isForMainFrame) SayPromoWebView.reportError(view, "onReceivedHttpError: ${response.statusCode}", null)
    }

    override fun onRenderProcessGone(webView: WebView, detail: RenderProcessGoneDetail): Boolean {
        SayPromoWebView.reportError(view, "onRenderProcessGone", null)
        // Returning true tells the WebView that the app has handled the dead render process, so
        // the app's process is not killed with it.
        return true
    }
}
