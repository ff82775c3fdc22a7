package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in for the ad network's splash ad: building it fetches and shows a placeholder over the
 * activity for SHOW_TIME ms, then dismisses it. An empty position id fails.
 */
public class SplashAd {
    public static final long SHOW_TIME = 3000;

    private final ISplashAdListener listener;
    private final Runnable dismiss;
    public final TextView adView;

    /**
     * params.fetchTimeout and params.desc are not read here, and nothing is fetched, so the splash
     * cannot time out.
     */
    public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        adView = MobAdManager.label(activity, params.title + "\nsplash ad " + posId, Color.WHITE, Color.rgb(0x6A, 0x1B, 0x9A), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        dismiss = new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.GONE);
                listener.onAdDismissed();
            }
        };
        if (!MobAdManager.getInstance().isInit() || posId == null || posId.isEmpty()) {
            MobAdManager.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(-1, "no ad for this position");
                }
            });
            return;
        }
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MobAdManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        MobAdManager.mainHandler.postDelayed(dismiss, SHOW_TIME);
    }

    public void destroyAd() {
        MobAdManager.mainHandler.removeCallbacks(dismiss);
    }
}
