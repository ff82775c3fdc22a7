/*
 * Immutable ResourceValue pairing a key string with a value string, unlike ResourceKey, which
 * holds a single string.
 */
package com.pellevan.saypromo.activity;

public final class KeyValuePair implements ResourceValue {
    private final String key;
    private final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }
}
