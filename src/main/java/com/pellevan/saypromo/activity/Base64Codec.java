/*
 * Converts between text and Base64, using UTF-8 in both directions. encode produces one unbroken
 * line (NO_WRAP), while decode uses DEFAULT, which also accepts input split over lines. For
 * example, encode("hi") returns "aGk=".
 */
package com.pellevan.saypromo.activity;

import android.util.Base64;

import kotlin.text.Charsets;

public final class Base64Codec implements StringCodec {
    Base64Codec() {
    }

    /**
     * For malformed input, Base64.decode throws IllegalArgumentException, and it is not caught
     * here.
     */
    public final String decode(String encodedData) {
        return new String(
                Base64.decode(encodedData, Base64.DEFAULT),
                Charsets.UTF_8
        );
    }

    public final String encode(String data) {
        return Base64.encodeToString(
                data.getBytes(Charsets.UTF_8),
                Base64.NO_WRAP
        );
    }

}
