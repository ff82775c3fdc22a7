package com.pellevan.saypromo.activity;

public abstract class JsonParserFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final JsonParser create(
            StorageMemoryLazy jsonParserLazy
    ) {
        return new JsonParser(
                jsonParserLazy
        );
    }
}
