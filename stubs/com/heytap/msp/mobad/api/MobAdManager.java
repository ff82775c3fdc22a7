package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
}
