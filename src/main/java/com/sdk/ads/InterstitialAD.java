/*
 * Loads and shows one interstitial ad through the ad SDK. A static handler runs delayed show and
 * load requests, so each kind has at most one pending. onCreate must run first: it creates the ad
 * with an Activity context, attaches a new instance as the listener and queues the first load one
 * second later. Showing needs a loaded ad (isReady) and a pass from PublicParams.checkCanShow
 * against the maximum count. The listener reloads after a close or a failure, hides a showing
 * banner while the ad is up, and brings the banner back on close through Parms.banner_hiding.
 */
package com.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.sdk.utils.AdManager;
import com.sdk.utils.MainUtils;
import com.sdk.utils.Parms;
import com.sdk.utils.PublicParams;

public class InterstitialAD implements IInterstitialAdListener {
    private static final String TAG = "InterstitialAD";

    private static final int SHOW_AD = 0;
    private static final int LOAD_AD = 1;
    private static InterstitialAd mInterstitialAd;
    public static Context mContext;

    public InterstitialAD() {

    }

    private static boolean isReady = false;

    public static void onCreate(Context activity) {
        mContext = activity;
        init();
    }

    private static void init() {
        // Any failure while creating the ad is logged and leaves mInterstitialAd null; load and
        // show both check for null.
        try {
            mInterstitialAd = new InterstitialAd((Activity) mContext, Parms.INTERSTITIAL_POS_ID);
            mInterstitialAd.setAdListener(new InterstitialAD());
            load_ad_delay(1000);
        } catch (Exception e) {
            MainUtils.showExceptionLog(TAG, e);
        }
    }

    /*load*/

    /**
     * 加载广告的安全处理
     *
     * @param delayMs
     */
    public static void load_ad_delay(long delayMs) {
        // The pending load is dropped first, so a 10 ms reload after a close replaces a 10 s retry
        // after a failure.
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delayMs);
    }

    /**
     * 插屏广告加载
     */
    public static void load_ad() {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd();
        }
    }

    private static Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_AD:
                    show_ad();
                    break;
                case LOAD_AD:
                    load_ad();
                    break;
            }
        }
    };

    /*show*/
    private static int which_reward = -1;

    /**
     * 记录坑位并延时显示广告
     *
     * @param which_reward
     * @param delayMs
     */
    public static void show_ad_delay(int which_reward, long delayMs) {
        // Records the slot, then shares the single pending show with the overload that takes only
        // a delay.
        InterstitialAD.which_reward = which_reward;
        show_ad_delay(delayMs);
    }

    /**
     * @param delayMs
     */
    public static void show_ad_delay(long delayMs) {
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delayMs);
    }

    public static void show_ad() {

        // If no ad is ready or the limit is reached, nothing is shown and no load is scheduled;
        // the log line is written either way.
        if (mInterstitialAd != null && isReady && PublicParams.checkCanShow(Parms.AD_INTER_TAG, Parms.INTERSTITIAL_MAX_NUM)) {
            mInterstitialAd.showAd();
        }
        MainUtils.show_log(TAG, "show_ad");
    }

    public static void onDestroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
    }

    public static void onPause() {

    }

    public static void onResume() {

    }

    public void onAdReady() {
        MainUtils.show_log(TAG, "onAdReady ....");

        isReady = true;
    }

    public void onAdClose() {

        // Reloads 10 ms after the close, so the next show has an ad.
        load_ad_delay(10);
        // Restores the banner only if onAdShow hid it.
        if (Parms.banner_hiding) {
            Parms.banner_hiding = false;
            AdManager.post_show_banner(2, 100);
        }
        PublicParams.TG_Event(TAG, "onAdClose");
    }

    public void onAdShow() {
        PublicParams.TG_Event(TAG, "onAdShow");

        // The banner is hidden only if it was showing, and banner_hiding records that for
        // onAdClose.
        if (Parms.banner_is_showing) {
            Parms.banner_hiding = true;
            AdManager.post_hide_banner_invisible(2, 100);
        }

        // Cleared on show so the same loaded ad is not shown twice; onAdClose starts the next
        // load.
        isReady = false;
    }

    public void onAdFailed(String s) {
        MainUtils.show_log(TAG, "onAdFailed ===> " + s);
        // Retries 10 seconds after a failure and marks the ad as not ready.
        load_ad_delay(10 * 1000);
        isReady = false;
    }

    public void onAdFailed(int i, String s) {
        MainUtils.show_log(TAG, "onAdFailed ===> " + s);
        load_ad_delay(10 * 1000);
        isReady = false;
    }

    public void onAdClick() {
        PublicParams.TG_Event(TAG, "onAdClick");
    }
}
