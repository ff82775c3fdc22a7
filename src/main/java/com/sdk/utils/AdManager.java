/*
 * Static hub between the game and the ad classes. The game calls the post_ methods to show or hide
 * ads. The ad classes call the on...Ad... methods, and each of these logs a tracking event made of
 * the event name and the ad type through PublicParams.TG_Event. Only the banner hide goes through
 * the main-thread handler; the banner show and the interstitial pass their delay on to the ad
 * class.
 */
package com.sdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sdk.ads.BannerAD;
import com.sdk.ads.InterstitialAD;

/**
 * The game's entry to the ads, and the place every ad class reports its events to.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * Holds the activity that onCreate last received and stays null until then.
     */
    public static Activity mActivity;
    /**
     * Bound to the main looper, so the delayed banner hide runs on the UI thread whichever thread
     * posts it.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void onCreate(Activity activity) {
        mActivity = activity;
    }

    public static void post_show_banner(int type, long delay) {
        // type only appears in the log; the delay is left to BannerAD.
        MainUtils.show_log(TAG, "post_show_banner " + type);
        BannerAD.show_ad_visible(delay);
    }

    public static void post_hide_banner_invisible(int type, long delay) {
        MainUtils.show_log(TAG, "post_hide_banner_invisible " + type);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BannerAD.post_hide_ad_invisible();
            }
        }, delay);
    }

    public static void post_show_inter(int type, long delay) {
        InterstitialAD.show_ad_delay(type, delay);
    }

    private static void onAdEvent(String event, int type) {
        PublicParams.TG_Event(TAG, event + " " + type);
    }

    public static void onSplashAdShow(int type) {
        onAdEvent("onSplashAdShow", type);
    }

    public static void onSplashAdClick(int type) {
        onAdEvent("onSplashAdClick", type);
    }

    public static void onBannerAdShow(int type) {
        onAdEvent("onBannerAdShow", type);
    }

    public static void onBannerAdClose(int type) {
        onAdEvent("onBannerAdClose", type);
    }

    public static void onBannerAdClick(int type) {
        onAdEvent("onBannerAdClick", type);
    }

    public static void onInterAdClose(int type) {
        onAdEvent("onInterAdClose", type);
    }

    public static void onInterAdClick(int type) {
        onAdEvent("onInterAdClick", type);
    }

    public static void onVideoAdShow(int type) {
        onAdEvent("onVideoAdShow", type);
    }

    public static void onVideoAdClick(int type) {
        onAdEvent("onVideoAdClick", type);
    }

    public static void onVideoAdClose(int type) {
        onAdEvent("onVideoAdClose", type);
    }

    public static void onVideoAdReward(int type) {
        onAdEvent("onVideoAdReward", type);
    }

    public static void onVideoAdRewardFailed(int type) {
        onAdEvent("onVideoAdRewardFailed", type);
    }
}
