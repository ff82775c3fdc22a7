package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network, the service behind every ad class in ad/: a plain local one that
 * lets the game's code run. Ads load at once and answer on the main looper, as the network's do.
 */
public class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String appId;

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
        Log.i("MobAdManager", "init " + appId);
    }

    public boolean isInit() {
        return appId != null;
    }

    /**
     * A plain ad view: centred text on a solid colour.
     */
    public static TextView label(Context context, String text, int textColor, int background, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(click);
        return view;
    }
}
