package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class WebViewFactory {
    final Lazy webViewFactoryLazy;

    /**
     * Package-private, so WebViewFactoryProvider.create is the way to build one.
     */
    WebViewFactory(
            Lazy webViewFactoryLazy
    ) {
        this.webViewFactoryLazy = webViewFactoryLazy;
    }
}
