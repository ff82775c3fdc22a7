package com.pellevan.saypromo.activity;

public abstract class WebViewFactoryProvider {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final WebViewFactory create(
            StorageMemoryLazy webViewFactoryLazy
    ) {
        return new WebViewFactory(
                webViewFactoryLazy
        );
    }
}
