/*
 * Wraps one SDK NativeAd for a single position id and draws it as an overlay on the activity's
 * decor view. The class is its own SDK listener: it keeps the first ad data from a successful load
 * and reports readiness, failure, show, click and close to an ILocalNativeListener through a
 * wrapper that ignores a null listener. The expected order is loadAds, then waiting for onAdReady,
 * then showAds. showAds inflates a layout looked up by name, fills poster, logo, title,
 * description, close button and click label, and reports the show to the SDK and the listener. The
 * overlay view is static, so any overlay left by an earlier instance is removed first.
 */
package com.sdk.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 原生插屏调用
 */
public class NativeInterAdsLayout implements INativeAdListener {

    private NativeAd mNativeAd;
    /**
     * All outgoing callbacks go through this wrapper, which skips them when the listener is null.
     */
    ILocalNativeListenerWrapper mListener;

    public NativeInterAdsLayout(Activity activity, String adsId, ILocalNativeListener listener) {
        mActivity = activity;
        mNativeAd = new NativeAd(activity, adsId, this);
        mListener = new ILocalNativeListenerWrapper(listener);
    }

    /**
     * 广告资源是否有效
     */
    public boolean isReady() {
        // False until onAdSuccess has stored data, and again once the SDK reports the data as no
        // longer valid.
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            return true;
        }
        return false;
    }

    /**
     * 加载广告数据
     */
    public void loadAds() {
        mNativeAd.loadAd();
    }

    /**
     * 展示广告
     */
    public void showAds() {
        if (isShowing) {
            return;
        }

        if (!isReady()) {
            return;
        }

        showNativeAds();
    }

    public void destroyAds() {
        mNativeAd.destroyAd();
    }

    public ViewGroup getDecorView() {
        return (ViewGroup) mActivity.getWindow().getDecorView();
    }

    Activity mActivity;
    /**
     * Static so that a new instance can remove an overlay added by an earlier one.
     */
    public static ViewGroup nativeView;//用来保存广告view
    private static View panelView;//广告面板view
    private boolean isShowing = false;
    private static AQuery mAQuery;

    public INativeAdData mINativeAdData;

    /**
     * 展示广告操作
     */
    private void showNativeAds() {
        // Static and created only once, so every later instance reuses this same AQuery.
        if (mAQuery == null) {
            mAQuery = new AQuery(mActivity);
        }

        // Removes an overlay that is already present, so only one is attached to the decor view.
        if (nativeView != null){
            getDecorView().removeView(nativeView);
            nativeView = null;
        }
        // Inflating with the decor view as root attaches the layout directly, which lets
        // findViewById on the activity find its root next.
        LayoutInflater.from(mActivity).inflate(
                getLayoutResourceId("oppo_native_center_layout"),
                getDecorView());
        nativeView = (ViewGroup) mActivity.findViewById(
                getIdResourceId("oppo_mili_insert_root"));
        panelView = nativeView.findViewById(
                getIdResourceId("oppo_mili_insert_panel"));
        // fullScreenClick always returns true, so a tap anywhere on the panel counts as an ad
        // click.
        if (fullScreenClick()) {
            panelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported to the SDK with the shown view before the listener is
                    // told, the same order as the click label below.
                    mINativeAdData.onAdClick(nativeView);
                    mListener.onAdClick();
                }
            });
        }


        // Only the first image file is used; AQuery's image(url, false, true) skips the memory
        // cache and uses the file cache.
        if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
            AQuery tempAq = mAQuery.id(
                    getIdResourceId("oppo_mili_insert_poster")
            );
            tempAq.image(mINativeAdData.getImgFiles().get(0).getUrl(),
                    false,
                    true
            );
        }

        if (mINativeAdData.getLogoFile() != null) {
            AQuery tempAq = mAQuery.id(
                    getIdResourceId("oppo_mili_insert_log")
            );
            tempAq.image(mINativeAdData.getLogoFile().getUrl(), false, true);
        }

        AQuery titleTvAq = mAQuery.id(getIdResourceId("oppo_title_tv"));
        titleTvAq.text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");

        AQuery descTvAq = mAQuery.id(
                getIdResourceId("oppo_tv_desc")
        );
        descTvAq.text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");

        // The close button image comes from an asset; if opening fails the bitmap stays null and
        // the button gets no image.
        Bitmap bitmap = null;
        try {
            InputStream input = mActivity.getAssets().open( "opos_module_biz_ui_banner_bg_img.png");
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mAQuery.id(getIdResourceId("oppo_mili_insert_close")).image(bitmap).clicked(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener is notified before the view is removed; clearing the static
                        // reference stops the next show from removing it again.
                        mListener.onAdClose();
                        getDecorView().removeView(nativeView);
                        nativeView = null;
                    }
                }
        );
        AQuery clickLabelTvAq = mAQuery.id(
                getIdResourceId("oppo_mili_insert_click_label")
        );
        clickLabelTvAq.text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
        clickLabelTvAq.clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mINativeAdData.onAdClick(nativeView);
                mListener.onAdClick();
            }
        });

        // The SDK gets the attached view so it can count the impression; the listener then clears
        // its ready flag and hides the banner.
        mINativeAdData.onAdShow(nativeView);
        mListener.onAdShow();
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // A null or empty list is reported as a failure, which makes NativeInterAd retry after ten
        // seconds.
        if (list != null && list.size() > 0) {
            mINativeAdData = list.get(0);
            mListener.onAdReady();
        } else {
            mListener.onAdFailed("ads list null");
        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        mListener.onAdFailed(nativeAdError.toString());
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        // An SDK error is handled like a load failure, with the error text as the message.
        mListener.onAdFailed(nativeAdError.toString());
    }

    /**
     * The layout and ids are found by name at runtime; getIdentifier returns 0 when no resource
     * has that name.
     */
    private int getLayoutResourceId(String name) {
        return mActivity.getResources().getIdentifier(
                name,
                "layout",
                mActivity.getPackageName()
        );
    }

    private int getIdResourceId(String name) {
        return mActivity.getResources().getIdentifier(
                name,
                "id",
                mActivity.getPackageName()
        );
    }

    private boolean fullScreenClick() {
        return true;

    }

    /**
     * Each method forwards to the listener only when it is non-null.
     */
    static class ILocalNativeListenerWrapper {
        ILocalNativeListener mListener;

        ILocalNativeListenerWrapper(ILocalNativeListener listener) {
            mListener = listener;
        }

        public void onAdReady() {
            if (mListener != null) {
                mListener.onAdReady();
            }
        }

        public void onAdClose() {
            if (mListener != null) {
                mListener.onAdClose();
            }
        }

        public void onAdShow() {
            if (mListener != null) {
                mListener.onAdShow();
            }
        }

        public void onAdFailed(String msg) {
            if (mListener != null) {
                mListener.onAdFailed(msg);
            }
        }

        public void onAdClick() {
            if (mListener != null) {
                mListener.onAdClick();
            }
        }
    }
}
