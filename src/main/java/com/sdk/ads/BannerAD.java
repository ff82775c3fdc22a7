/*
 * Manages one banner ad inside a frame container added on top of the activity's decor view.
 * onCreate stores the context and builds the container, the SDK banner and its listener, then
 * queues a load followed by a hide. Loading, showing and hiding run through a handler by message
 * code, and each post first removes any pending message of the same code. The listener callbacks
 * record readiness, count closes in Parms.bannerShowNum, schedule reloads and keep
 * Parms.banner_is_showing in step with the shown ad. Once bannerShowNum exceeds five, the
 * container stays hidden.
 */
package com.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.sdk.utils.AdManager;
import com.sdk.utils.MainUtils;
import com.sdk.utils.Parms;
import com.sdk.utils.PublicParams;

import java.util.HashSet;

/**
 *综合横幅
 */
public class BannerAD implements IBannerAdListener {
    private static final String TAG = "BannerAD";

    private static final int LOAD_AD = 0;
    private static final int HIDE_AD_INVISIBLE = 1;//隐藏广告条
    private static final int SHOW_AD_VISIBLE = 2;//显示广告条
    private static final int CHECK_BANNER_READY = 3;//检测横幅是否准备好

    /**
     * Records containers added to a decor view, so removal happens only for views this class
     * added.
     */
    private static HashSet<View> windowsContainView = new HashSet<>();

    public BannerAD() {

    }

    /**
     * 横幅广告是否已经准备好
     */
    private static boolean is_banner_ready;

    /**
     * The context must be an Activity, because init and bannerLayout cast it.
     */
    public static void onCreate(Context activity) {
        mContext = activity;
        init();
    }

    public static void onDestroy() {
        mBannerAd.destroyAd();
    }

    private static Context mContext;
    private static BannerAd mBannerAd;
    /**
     * Holds the SDK banner view. Hiding and showing change only this container's visibility.
     */
    private static FrameLayout mAdContainer;

    private static void init() {
        // Must run first, because the ad view is added to mAdContainer using ban_par, and both are
        // created there.
        bannerLayout();//横幅创建万层页
        mBannerAd = new BannerAd((Activity) mContext, Parms.BANNER_POS_ID);
        // A new BannerAD serves only as the listener; its callbacks work on the static fields.
        mBannerAd.setAdListener(new BannerAD());
        View adView = mBannerAd.getAdView();
        // If the SDK returns no view, the container stays empty.
        if (adView != null) {
            mAdContainer.addView(adView, ban_par);
        }
        load_ad_delay(0);
        // The hide message is queued right after the load message; the new container starts
        // visible, then the hide sets it GONE until show_ad_visible is called.
        post_hide_ad_invisible();
    }


    /**
     * 延迟加载广告
     *
     * @param delayMs
     */
    public static void load_ad_delay(long delayMs) {
        // Removing the pending LOAD_AD first means repeated calls collapse into one load at the
        // last requested delay.
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delayMs);
    }

    /*load*/

    /**
     * 加载广告
     */
    private static void load_ad() {
        // Readiness is cleared before each request; onAdReady or either onAdFailed sets it again.
        is_banner_ready = false;
        mBannerAd.loadAd();
    }

    private static void post_check_banner_is_ready(long delayMs) {
        mHandler.removeMessages(CHECK_BANNER_READY);
        mHandler.sendEmptyMessageDelayed(CHECK_BANNER_READY, delayMs);
    }

    /*show*/

    /**
     * 将横幅广告隐藏起来
     */
    public static void post_hide_ad_invisible() {
        MainUtils.show_log(TAG, "banner  " + "post_hide_ad_invisible()");
        // Pending shows are dropped too, so a hide issued after a delayed show wins. The hide
        // itself is sent with no delay.
        mHandler.removeMessages(HIDE_AD_INVISIBLE);
        mHandler.removeMessages(SHOW_AD_VISIBLE);
        mHandler.sendEmptyMessage(HIDE_AD_INVISIBLE);
    }


    /**
     * 设置广告可见
     */
    public static void show_ad_visible(long delayMs) {
        MainUtils.show_log(TAG, "banner  " + "show_ad_visible()");
        // Only pending shows are removed, so a later hide still cancels this show.
        mHandler.removeMessages(SHOW_AD_VISIBLE);
        mHandler.sendEmptyMessageDelayed(SHOW_AD_VISIBLE, delayMs);
    }

    private static Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_AD:
                    // A reload leaves the container as the last show or hide set it, and past the
                    // close limit keeps it hidden.
                    if (Parms.bannerShowNum > 5) {
                        mAdContainer.setVisibility(View.GONE);
                    }
                    load_ad();
                    break;
                case HIDE_AD_INVISIBLE:
                    // Keeps the shared showing flag false while the banner is hidden;
                    // InterstitialAD reads it to decide whether to hide the banner.
                    Parms.banner_is_showing = false;
                    mAdContainer.setVisibility(View.GONE);
                    break;
                case SHOW_AD_VISIBLE:
                    // Once bannerShowNum exceeds 5 (for example, at 6), show requests are dropped
                    // and the container keeps its hidden state.
                    if (Parms.bannerShowNum > 5) {
                        return;
                    }
                    mAdContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };




    /*横幅画面创建*/
    private static boolean bannerIsInit = false;//横幅是否已经加载

    private static ViewGroup decorView;
    private static FrameLayout.LayoutParams params;
    private static FrameLayout.LayoutParams ban_par;

    /**
     * 横幅广告画面
     */
    private static void bannerLayout() {

        // Guard keeps a second onCreate for the same activity from adding another container to its
        // decor view; a new or recreated activity gets its own.
        if (bannerIsInit && mAdContainer.getContext() == mContext) {

            MainUtils.show_log(TAG, "横幅布局已经加载还不用重复加载....");

            return;
        } else {
            bannerIsInit = true;

            mAdContainer = new FrameLayout(mContext);//创建一个万层页控件

            MainUtils.show_log(TAG, "banner Layout(final Activity activity){");

            decorView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();//获取系统窗口

            //设置layout
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager wm = ((Activity) mContext).getWindow().getWindowManager();

            int width = wm.getDefaultDisplay().getWidth();

            int height = wm.getDefaultDisplay().getHeight();

            // The width is the shorter display side, so on a 2400x1080 landscape display the
            // banner is 1080 pixels wide, the same as in portrait.
            if (height < width) {
                params.width = height;
            } else {
                params.width = width;
            }

            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// WRAP_CONTENT

            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;


            // ban_par lays out the ad view inside the container; params, passed to addView further
            // down, positions the container in the decor view.
            ban_par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            ban_par.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            ban_par.width = params.width;

            //设置banner 在上面还是在下面
            if (!Parms.BANNER_IN_TOP) {
                params.gravity = Gravity.BOTTOM;
                ban_par.gravity = Gravity.BOTTOM;

                MainUtils.show_log(TAG, "底部横幅");
            } else {
                params.gravity = Gravity.TOP;
                ban_par.gravity = Gravity.TOP;
                MainUtils.show_log(TAG, "顶部横幅");
            }

            //设置banner 在左边还是在右边
            switch (Parms.BANNER_HORIZONTAL_POSITION) {
                case 0:
                    params.gravity |= Gravity.LEFT;
                    ban_par.gravity |= Gravity.LEFT;
                    MainUtils.show_log(TAG, "横幅在左边");
                    break;
                case 2:
                    params.gravity |= Gravity.RIGHT;
                    ban_par.gravity |= Gravity.RIGHT;
                    MainUtils.show_log(TAG, "横幅在右边");
                    break;
                case 1:
                    params.gravity |= Gravity.CENTER_HORIZONTAL;
                    ban_par.gravity |= Gravity.CENTER_HORIZONTAL;

                    MainUtils.show_log(TAG, "横幅在中间");
                    break;
            }

            // The addView call that follows replaces these layout params with params, so the
            // container's place in the decor view comes from params.
            mAdContainer.setLayoutParams(ban_par);

            bannerDecorViewRemoveOrAddView(decorView, mAdContainer, params, true);
        }
    }

    /**
     * Adds or removes the view and keeps windowsContainView in step. Removal is skipped for views
     * that are not recorded, and any exception is logged, not thrown.
     */
    private static void bannerDecorViewRemoveOrAddView(ViewGroup decorView, View bannerLayout, FrameLayout.LayoutParams params, boolean isAdd) {
        try {
            if (isAdd) {
                decorView.addView(bannerLayout, params);
                windowsContainView.add(bannerLayout);
            } else {
                if (windowsContainView.contains(bannerLayout)) {
                    decorView.removeView(bannerLayout);
                    windowsContainView.remove(bannerLayout);
                }
            }

        } catch (Exception e) {
            MainUtils.showExceptionLog(TAG, e);
        }
    }

    /*监听*/

    @Override
    public void onAdReady() {
        is_banner_ready = true;
        MainUtils.show_log(TAG, "onAdReady ....");
    }

    @Override
    public void onAdClose() {
        // Each close counts toward the limit of five checked in the handler, and the next load is
        // scheduled after BANNER_SHOW_INTERVAL.
        Parms.bannerShowNum += 1;
        is_banner_ready = false;
        AdManager.onBannerAdClose(0);
        load_ad_delay(Parms.BANNER_SHOW_INTERVAL);
        Parms.banner_is_showing = false;
        PublicParams.TG_Event(TAG, "onAdClose");
    }

    @Override
    public void onAdShow() {
        AdManager.onBannerAdShow(0);
        Parms.banner_is_showing = true;
        PublicParams.TG_Event(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String s) {
        is_banner_ready = true;
        MainUtils.show_log(TAG, "onAdFailed ===> " + s);
        // Retries the load after 10000 ms, replacing any pending load.
        load_ad_delay(10000);
    }

    @Override
    public void onAdFailed(int i, String s) {
        is_banner_ready = true;
        MainUtils.show_log(TAG, "onAdFailed ===> " + s);
        load_ad_delay(10000);
    }

    @Override
    public void onAdClick() {
        AdManager.onBannerAdClick(0);
        PublicParams.TG_Event(TAG, "onAdClick");
    }

    /**
     * The pause and resume hooks are kept for callers and do nothing.
     */
    public static void onPause() {

    }

    public static void onResume() {

    }
}
