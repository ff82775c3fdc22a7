/*
 * Immutable ResourceValue holding a single string, the one-field counterpart of KeyValuePair.
 */
package com.pellevan.saypromo.activity;

public final class ResourceKey implements ResourceValue {
    private final String value;

    public ResourceKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
