/*
 * Rotates native interstitial ads through a comma-separated list of position ids and builds a
 * fresh NativeInterAdsLayout for every load. Load and show requests both go through one Handler as
 * delayed messages, so a newer request replaces a pending one of the same kind. A single
 * NativeInterAd instance is the listener for every layout. Its callbacks keep the static
 * native_ad_ready flag current, queue the next load after a show, close, click or failure, and
 * hide or restore the banner through AdManager. onCreate must run first, because it stores the
 * context, splits the id list and queues the first load one second later.
 */
package com.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.sdk.utils.AdManager;
import com.sdk.utils.MainUtils;
import com.sdk.utils.Parms;
import com.sdk.utils.PublicParams;

import java.util.List;

/**
 * 原生插屏广告
 */
public class NativeInterAd implements INativeAdListener, ILocalNativeListener {

    private static final String TAG = "NativeInterAd";
    public static Context mContext;
    public static NativeInterAdsLayout mNativeAd;
    /**
     * Number of ids in rotation, used as the modulus in load_ad.
     */
    private static int ads_id_count = 1;
    private static String[] ads_id_list;
    /**
     * Starts at 1, so with ids "a,b" the first load uses index 1 % 2 = 1 ("b"), the next 2 % 2 = 0
     * ("a"), and so on.
     */
    private static long current_ads_id_index = 1;

    private final static int SHOW_AD = 0;
    private final static int LOAD_AD = 1;

    /**
     * Created without an explicit looper, so it runs messages on the thread where this class is
     * initialized; SHOW_AD and LOAD_AD map to show_ad and load_ad.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_AD:
                    show_ad();
                    break;
                case LOAD_AD:
                    load_ad();
                    break;
            }
        };
    };
    public static void onPause() {

    }

    public static void onResume() {

    }

    /**
     * Set by onAdReady and cleared on show, click and string-reported failure; show_ad needs it
     * together with the layout's own validity check.
     */
    public static boolean native_ad_ready = false;

    /**
     * One shared listener instance is passed to every layout built in load_ad.
     */
    private static NativeInterAd native_inter_listen = null;
    /**
     * Set by show_ad_delay and passed to AdManager on close and click; stays -1 until a delayed
     * show is requested.
     */
    private static int reward_type = -1;

    private static String split_sign = ",";

    public static boolean hideBanner = false;

    public static void onCreate(Context context) {
        MainUtils.show_log(TAG, "onCreate");

        mContext = context;
        init();
    }

    private static void init() {

        // "a,b" becomes {"a","b"}; an id without a comma becomes a one-element array.
        if (Parms.NATIVE_INTER_POS_ID.contains(split_sign)) {
            ads_id_list = Parms.NATIVE_INTER_POS_ID.split(split_sign);
        } else {
            ads_id_list = new String[] {Parms.NATIVE_INTER_POS_ID};
        }

        ads_id_count = ads_id_list.length;

        MainUtils.show_log(TAG,"原生 插屏 id 个数 : " + ads_id_count);

        for (String ads_id : ads_id_list) {
            MainUtils.show_log(TAG,"原生 插屏 广告id 列表内容 : " + ads_id);
        }

        if (native_inter_listen == null) {
            native_inter_listen = new NativeInterAd();
        }
        post_load_ad(1000);
    }

    /**
     * 重置原生插屏广告id 调用加载广告
     * @param ids 轮训的 ids 列表
     */
    public static void set_ads_id_list(String[] ids) {
        // The new list only takes effect at the next load_ad, and the current index is kept, so
        // rotation continues modulo the new length.
        ads_id_list = ids;
        ads_id_count = ads_id_list.length;
        MainUtils.show_log(TAG, "reset the id of native inter");
    }

    public static void load_ad() {
        MainUtils.show_log(TAG,"原生 插屏 load_ad()");

        String id = "";
        try {
            // The modulo keeps the running counter inside the list bounds.
            int index = (int)(current_ads_id_index % ads_id_count);
            id = ads_id_list[index];
           mNativeAd = new NativeInterAdsLayout((Activity) mContext, id, native_inter_listen);

            MainUtils.show_log(TAG,"current ads id is : "+id);
            current_ads_id_index++;
        } catch (Exception e) {
            // On any failure while choosing the id or building the layout, the rotation restarts
            // at 1 and the first id is used instead.
            MainUtils.showExceptionLog(TAG,e);
            current_ads_id_index = 1;

            mNativeAd = new NativeInterAdsLayout((Activity) mContext, ads_id_list[0], native_inter_listen);
        }

        // The outcome arrives later through this class's ILocalNativeListener callbacks, which the
        // layout calls.
        mNativeAd.loadAds();
    }

    public static void post_load_ad(long delay_time) {
        // Removing the pending load first means repeated calls leave only the latest delay, in
        // milliseconds.
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay_time);
    }

    public static void show_ad() {
        // When no ad is ready, or the loaded one is no longer valid, a load is queued for ten
        // seconds later and nothing is shown now. The caller must request the show again.
        if (native_ad_ready && mNativeAd.isReady()) {
            // If the frequency check refuses, nothing is shown and no reload is queued; the loaded
            // ad stays ready for a later call.
            if (PublicParams.checkCanShow(Parms.AD_INTER_TAG, Parms.INTERSTITIAL_MAX_NUM)) {
                mNativeAd.showAds();
            }
        } else {
            post_load_ad(1000*10);
        }
    }

    public static void show_ad_delay(int reward_type ,long delay_time) {
        // The reward type is stored before queuing, so the show and the later close or click
        // callbacks report it.
        NativeInterAd.reward_type = reward_type;
        post_show_ad(delay_time);
    }

    public static void post_show_ad(long delay_time) {

        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void onDestroy() {

        if (mNativeAd != null) {
            mNativeAd.destroyAds();
        }
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        MainUtils.show_log(TAG, "加载原生 插屏 广告成功");

    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        MainUtils.show_log(TAG, "加载原生 插屏 广告失败,错误码："+nativeAdError.toString());
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        MainUtils.show_log(TAG, "调用原生 插屏 广告统计方法出错,错误码："+nativeAdError.toString());
    }

    @Override
    public void onAdReady() {
        native_ad_ready = true;
        MainUtils.show_log(TAG, "加载原生 插屏 广告准备好");
    }

    @Override
    public void onAdClose() {

        PublicParams.TG_Event(TAG,"onAdClose");
        MainUtils.show_log(TAG, "加载原生 插屏 广告关闭");

        // Loads the next ad three seconds after the current one is closed.
        post_load_ad(3000);

        AdManager.onInterAdClose(reward_type);

        // banner_hiding is set only by onAdShow when it hid the banner, so the banner is restored
        // only in that case.
        if (Parms.banner_hiding) {
            Parms.banner_hiding = false;
            AdManager.post_show_banner(2, 100);
        }
    }

    @Override
    public void onAdShow() {
        MainUtils.show_log(TAG, "加载原生 插屏 广告展示");

        PublicParams.TG_Event(TAG,"onAdShow");

        native_ad_ready = false;
        // Records that this ad hid the banner, so onAdClose knows to show it again.
        if (Parms.banner_is_showing) {
            Parms.banner_hiding = true;
            AdManager.post_hide_banner_invisible(2, 100);
        }
    }

    @Override
    public void onAdFailed(String error) {
        native_ad_ready = false;
        MainUtils.show_log(TAG, "加载原生 插屏 广告失败  :  " + error);
        // Retries ten seconds later; load_ad then moves on to the next id in the rotation.
        post_load_ad(1000*10);
    }

    @Override
    public void onAdClick() {
        native_ad_ready = false;
        PublicParams.TG_Event(TAG,"onAdClick");
        MainUtils.show_log(TAG, "加载原生 插屏 广告点击");
        post_load_ad(3000);
        AdManager.onInterAdClick(reward_type);
    }
}
