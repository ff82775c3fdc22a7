/*
 * Builds a WebViewFactory that keeps the given lazy as it is, without resolving it.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class WebViewFactoryProvider {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final WebViewFactory create(
            Lazy webViewFactoryLazy
    ) {
        return new WebViewFactory(
                webViewFactoryLazy
        );
    }
}
