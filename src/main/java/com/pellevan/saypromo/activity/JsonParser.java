package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class JsonParser {
    final Lazy jsonParserLazy;

    /**
     * Package-private; JsonParserFactory.create passes the lazy in unread.
     */
    JsonParser(
            Lazy jsonParserLazy
    ) {
        this.jsonParserLazy = jsonParserLazy;
    }
}
