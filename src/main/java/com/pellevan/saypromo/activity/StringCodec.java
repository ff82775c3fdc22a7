package com.pellevan.saypromo.activity;

/**
 * Marker interface implemented by Base64Codec.
 */
public interface StringCodec {
}
