package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Stand-in for the ad network's banner: a plain view with the ad and a close mark. A load fills
 * and shows it; the close mark empties it.
 */
public class BannerAd {
    private IBannerAdListener listener;
    private final FrameLayout adView;
    public final TextView content;
    public final TextView closeView;
    private boolean destroyed;

    public BannerAd(Activity activity, String posId) {
        adView = new FrameLayout(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        content = MobAdManager.label(activity, "banner ad " + posId, Color.WHITE, Color.rgb(0xEF, 0x6C, 0x00), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        content.setVisibility(View.GONE);
        adView.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        closeView = MobAdManager.label(activity, "X", Color.BLACK, Color.LTGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setVisibility(View.GONE);
                closeView.setVisibility(View.GONE);
                listener.onAdClose();
            }
        });
        adView.addView(closeView, new FrameLayout.LayoutParams((int) (20 * density), (int) (20 * density), Gravity.END | Gravity.TOP));
        closeView.setVisibility(View.GONE);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Every load here succeeds after one pass of the main looper, with nothing fetched; a real
     * banner load can fail to fill and then reports onAdFailed, which this stub never calls.
     */
    public void loadAd() {
        MobAdManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                content.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
                listener.onAdReady();
                listener.onAdShow();
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }
}
