/*
 * Forwards each lifecycle call of the game screen to the four ad classes in the same order.
 * onCreate also starts oppoManager with the activity.
 */
package com.sdk.utils;

import android.app.Activity;

import com.sdk.ads.BannerAD;
import com.sdk.ads.InterstitialAD;
import com.sdk.ads.NativeInterAd;
import com.sdk.ads.RewardVideoAD;
import com.sdk.superfun.oppoManager;

/**
 * Hands the game screen's lifecycle on to the ad classes and the game-center sign-in.
 */
public class OppoApi {
    public static void onCreate(Activity activity) {
        BannerAD.onCreate(activity);
        InterstitialAD.onCreate(activity);
        NativeInterAd.onCreate(activity);
        RewardVideoAD.onCreate(activity);
        // oppoManager starts last, after every ad class has the activity.
        oppoManager.init(activity);
    }

    public static void onPause() {
        BannerAD.onPause();
        InterstitialAD.onPause();
        NativeInterAd.onPause();
        RewardVideoAD.onPause();
    }

    public static void onResume() {
        BannerAD.onResume();
        InterstitialAD.onResume();
        NativeInterAd.onResume();
        RewardVideoAD.onResume();
    }

    /**
     * onDestroy makes no oppoManager call; only onCreate involves it.
     */
    public static void onDestroy() {
        BannerAD.onDestroy();
        InterstitialAD.onDestroy();
        NativeInterAd.onDestroy();
        RewardVideoAD.onDestroy();
    }
}
