/*
 * Abstract WebView that configures itself for web content and turns load failures into
 * SayPromoThrowable.Show.Web errors sent to an optional listener. Both constructors get the
 * app-wide component through ComponentHolder, resolve two handlers from its scheduler and
 * downloader lazies, and apply identical WebSettings. The static accessors expose those handlers
 * and the listener to code holding a view reference. Every URL load goes through the overridden
 * loadUrl, so any Throwable it raises is reported rather than thrown.
 */
package com.pellevan.saypromo.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pellevan.saypromo.SayPromoThrowable;

import java.io.File;

public abstract class SayPromoWebView extends WebView {
    public SayPromoWebView(Context context) {
        super(context);

        // getContext() is the context passed to super; ComponentHolder keeps only its application
        // context and creates the component if none exists yet.
        AppComponent component = ComponentHolder.getComponent(getContext());

        // getValue builds the scheduler and downloader services on first use, so the first view
        // created pays that cost on the calling thread.
        chromeClient = (WebViewHandler) component.getSchedulerLazy().getValue();
        webViewClient = (WebViewHandler) component.getDownloaderLazy().getValue();

        // JavaScript, file access and automatic image loading are on. HTTP caching, DOM storage,
        // databases, form and password saving, plugins and geolocation are off.
        WebSettings s = getSettings();
        s.setAllowFileAccess(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setDatabaseEnabled(false);
        s.setDomStorageEnabled(false);
        s.setJavaScriptEnabled(true);
        s.setLoadsImagesAutomatically(true);
        s.setPluginState(WebSettings.PluginState.OFF);
        s.setSaveFormData(false);
        s.setSavePassword(false);
        s.setGeolocationEnabled(false);
        s.setRenderPriority(WebSettings.RenderPriority.NORMAL);


        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // The clients installed are new PromoWebChromeClient and PromoWebViewClient objects built
        // on this view, not the chromeClient and webViewClient fields, which are reachable only
        // through the static getters.
        setWebChromeClient(createChromeClient());
        setWebViewClient(createWebViewClient());
        // A transparent background lets whatever is behind the view show through until the page
        // paints.
        setBackgroundColor(Color.TRANSPARENT);
        // A scale of 0 leaves the starting zoom to the WebView's default behaviour.
        setInitialScale(0);
    }

    /**
     * Same setup as the one-argument constructor; this one serves inflation from XML with
     * attributes.
     */
    public SayPromoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppComponent component = ComponentHolder.getComponent(getContext());

        chromeClient = (WebViewHandler) component.getSchedulerLazy().getValue();
        webViewClient = (WebViewHandler) component.getDownloaderLazy().getValue();

        WebSettings s = getSettings();
        s.setAllowFileAccess(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setDatabaseEnabled(false);
        s.setDomStorageEnabled(false);
        s.setJavaScriptEnabled(true);
        s.setLoadsImagesAutomatically(true);
        s.setPluginState(WebSettings.PluginState.OFF);
        s.setSaveFormData(false);
        s.setSavePassword(false);
        s.setGeolocationEnabled(false);
        s.setRenderPriority(WebSettings.RenderPriority.NORMAL);


        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebChromeClient(createChromeClient());
        setWebViewClient(createWebViewClient());
        setBackgroundColor(Color.TRANSPARENT);
        setInitialScale(0);
    }

    /**
     * Null until setErrorListener is called. reportError does nothing for errors raised before
     * that, including any during construction.
     */
    private WebErrorListener errorListener;
    /**
     * Both handler fields are assigned in each constructor before the WebView clients are
     * installed.
     */
    private final WebViewHandler chromeClient;
    private final WebViewHandler webViewClient;

    public static final WebErrorListener getErrorListener(SayPromoWebView view) {
        return view.errorListener;
    }

    private final PromoWebChromeClient createChromeClient() {
        return new PromoWebChromeClient(this);
    }

    /**
     * Always builds the error object, even when no listener is set. throwable is null in the
     * missing-file case from loadFile.
     */
    public static final void reportError(SayPromoWebView view, String message, Throwable throwable) {
        SayPromoThrowable.Show.Web error = new SayPromoThrowable.Show.Web(
                message,
                throwable
        );

        WebErrorListener listener = view.errorListener;
        // setErrorListener accepts only WebErrorHandler, so this cast holds for any listener set
        // through it.
        if (listener != null) {
            ((WebErrorHandler) listener).onWebError(error);
        }
    }

    public static final WebViewHandler getChromeClient(SayPromoWebView view) {
        return view.chromeClient;
    }

    private final PromoWebViewClient createWebViewClient() {
        return new PromoWebViewClient(this);
    }

    public static final WebViewHandler getWebViewClient(SayPromoWebView view) {
        return view.webViewClient;
    }

    public final void setErrorListener(WebErrorHandler errorListener) {
        this.errorListener = errorListener;
    }

    public final void loadFile(File file) {
        // A missing file is reported instead of loaded, so the WebView never attempts it.
        if (file.exists()) {
            Uri url = Uri.fromFile(file);
            loadUrl(url.toString());
        } else {
            reportError(this, "start: file not found", null);
        }
    }

    /**
     * A final override: every load, including loadFile's, goes through this catch. Any Throwable,
     * Errors included, is reported as a "loadUrl" web error instead of propagating.
     */
    @Override
    final public void loadUrl(String url) {
        try {
            super.loadUrl(url);
        } catch (Throwable t) {
            reportError(this, "loadUrl", t);
        }
    }
}
