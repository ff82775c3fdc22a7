package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Logger {
    final StorageMemoryHolder loggerSourceLazy;
    final StorageMemoryHolder adShowerDepLazy;

    Logger(
            StorageMemoryLazy loggerSourceLazy,
            StorageMemoryLazy adShowerDepLazy
    ) {
        this.loggerSourceLazy = loggerSourceLazy;
        this.adShowerDepLazy = adShowerDepLazy;
    }
}
