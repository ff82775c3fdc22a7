/*
 * Package-private pair of lazies built through LoggerFactory.create; LoggerSupplier asks
 * AppComponent.createLogger for one on every invoke rather than keeping it.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Logger {
    final Lazy loggerSourceLazy;
    final Lazy adShowerDepLazy;

    Logger(
            Lazy loggerSourceLazy,
            Lazy adShowerDepLazy
    ) {
        this.loggerSourceLazy = loggerSourceLazy;
        this.adShowerDepLazy = adShowerDepLazy;
    }
}
