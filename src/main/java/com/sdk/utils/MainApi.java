package com.sdk.utils;

import android.app.Activity;

import com.sdk.superfun.FileUtils;

/**
 * Set-up that the splash does before the ad network starts.
 */
public class MainApi {
    public static void onCreate(Activity activity) {
        FileUtils.init(activity);
    }

    /**
     * Empty, so callers can make the lifecycle calls without effect.
     */
    public static void onResume() {
    }

    public static void onPause() {
    }
}
