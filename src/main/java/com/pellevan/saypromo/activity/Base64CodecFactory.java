/*
 * Static factory returning a new Base64Codec on each call; the codec holds no state.
 */
package com.pellevan.saypromo.activity;

public abstract class Base64CodecFactory {
    public static final Base64Codec create() {
        return new Base64Codec();
    }
}
