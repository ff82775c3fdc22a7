package com.pellevan.saypromo.activity;

public abstract class LoggerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Logger create(
            StorageMemoryLazy loggerSourceLazy,
            StorageMemoryLazy adShowerDepLazy
    ) {
        return new Logger(
                loggerSourceLazy,
                adShowerDepLazy
        );
    }
}
