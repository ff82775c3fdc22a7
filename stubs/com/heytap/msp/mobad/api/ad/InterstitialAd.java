package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * Stand-in for the ad network's interstitial: a load makes it ready, a show opens a plain dialog
 * whose close button closes it. One load serves one show.
 */
public class InterstitialAd {
    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;
    private boolean loaded;
    public Dialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * A load here always succeeds after one main-looper pass, fetching nothing; a real
     * interstitial load can fail to fill and report onAdFailed.
     */
    public void loadAd() {
        MobAdManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            listener.onAdFailed(-1, "no ad loaded");
            return;
        }
        loaded = false;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(0x00, 0x83, 0x8F));
        TextView content = MobAdManager.label(activity, "interstitial ad " + posId, Color.WHITE, Color.rgb(0x00, 0x83, 0x8F), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        content.setMinHeight(400);
        TextView close = MobAdManager.label(activity, "Close", Color.BLACK, Color.LTGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
                listener.onAdClose();
            }
        });
        layout.addView(close);
        layout.addView(content);
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
        listener.onAdShow();
    }

    public void destroyAd() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
