package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class JsonParserFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final JsonParser create(
            Lazy jsonParserLazy
    ) {
        // New JsonParser on each call; the lazy is passed through unread.
        return new JsonParser(
                jsonParserLazy
        );
    }
}
