package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class WebViewFactory {
    final StorageMemoryHolder webViewFactoryLazy;

    WebViewFactory(
            StorageMemoryLazy webViewFactoryLazy
    ) {
        this.webViewFactoryLazy = webViewFactoryLazy;
    }
}
