package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class JsonParser {
    final StorageMemoryHolder jsonParserLazy;

    JsonParser(
            StorageMemoryLazy jsonParserLazy
    ) {
        this.jsonParserLazy = jsonParserLazy;
    }
}
