/*
 * Snapshot of the display height and width in pixels, copied from DisplayMetrics at construction
 * and unchanged afterwards.
 */
package com.pellevan.saypromo.activity;

import android.util.DisplayMetrics;

public final class ScreenSize {
    private final int height;
    private final int width;

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    ScreenSize(DisplayMetrics displayMetrics) {
        this.height = displayMetrics.heightPixels;
        this.width = displayMetrics.widthPixels;
    }
}
