/*
 * Shows a splash ad at launch and then opens the game activity. onCreate sets up the API helper,
 * the ad manager and the ad SDK, goes fullscreen and queues a fetch one second later through a
 * handler. The fetch goes straight on when the position id is "0"; otherwise it builds a splash ad
 * that reports back through this class's listener methods. A failure moves on at once, while a
 * dismissal goes through next(), which uses mCanJump so the game opens only while this activity is
 * in the foreground. Moving on starts the game activity and finishes this one a second later.
 */
package com.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.sdk.utils.AdManager;
import com.sdk.utils.MainApi;
import com.sdk.utils.MainUtils;
import com.sdk.utils.Parms;
import com.sdk.utils.PublicParams;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("All")
public class SplashActivity extends Activity implements ISplashAdListener {

    private static final String TAG = "SplashActivity";
    private SplashAd mSplashAd;

    // 这里填写应用名称，应用介绍
    private static final String APP_TITLE = PublicParams.GameName;
    private static final String APP_DESC = " ";

    // 用于判断点返回键退出时，不显示开屏广告
    private boolean mCanJump = false;

    private static final int FINISH_ACTIVITY = 0;
    private static final int FETCH_AD = 1;
    /**
     * Fetch timeout in milliseconds, passed to the splash ad parameters.
     */
    private static final int FETCH_TIME_OUT = 3000;

    private static final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * FINISH_ACTIVITY closes the splash after the game has been started; FETCH_AD runs the delayed
     * fetch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FINISH_ACTIVITY:
                    finish();
                    break;
                case FETCH_AD:
                    fetchSplashAd();
                    break;
            }
        }
    };

    private List<String> mNeedRequestPMSList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 16) {
            View decorView = getWindow().getDecorView();
            // These flags hide the status and navigation bars; the sticky flag lets them reappear
            // briefly on a swipe and then hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

        // The fetch runs one second after creation, after init has set up the ad SDK.
        post_fetchSplashAd(1000);
    }

    /**
     * Must run before fetchSplashAd, because the splash ad is created only after MobAdManager has
     * been initialised with the app id.
     */
    private void init() {
        MainApi.onCreate(this);
        AdManager.onCreate(this);
        MobAdManager.getInstance().init(this, Parms.APP_ID, new InitParams.Builder().build());
    }

    private void post_fetchSplashAd(long delay) {
        // remove FETCH_AD message avoid ad show twice
        mHandler.removeMessages(FETCH_AD);
        mHandler.sendEmptyMessageDelayed(FETCH_AD, delay);
    }

    public void fetchSplashAd() {
        try {
            // A position id of "0" means no splash ad is configured, so the game opens at once.
            if (Parms.SPLASH_POS_ID.equals("0")) {
                goto_next_activity();
                return;
            }
            // The results of this ad come back through this object's listener methods: onAdShow,
            // onAdFailed and onAdDismissed.
            mSplashAd = new SplashAd(this, Parms.SPLASH_POS_ID, this, new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).setTitle(APP_TITLE).setDesc(APP_DESC).build());
        } catch (Exception e) {
            // Any exception while creating the ad falls through to the game, so launch goes on.
            Log.w(TAG, "", e);
            goto_next_activity();
        }
    }

    private void goto_next_activity() {
        Intent intent = new Intent(this, GameMainActivity.class);
        startActivity(intent);

        // The splash finishes one second after the game activity is started, not at the same
        // moment.
        mHandler.sendEmptyMessageDelayed(FINISH_ACTIVITY, 1000);
    }

    /**
     * Called on dismissal and from onResume. A call while jumping is not allowed only sets the
     * flag; a call while it is allowed opens the game.
     */
    private void next() {
        if (mCanJump) {
            goto_next_activity();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdDismissed() {
        MainUtils.show_log(TAG, "Splash-onAdDismissed");
        next();
    }

    /**
     * The string-argument overloads of onAdShow and onAdFailed do nothing; only the no-argument
     * show and the failure that carries a code act.
     */
    @Override
    public void onAdShow(String arg0) {
    }

    @Override
    public void onAdShow() {
        AdManager.onSplashAdShow(0);
    }

    @Override
    public void onAdFailed(int code, String errMsg) {
        MainUtils.show_log(TAG, "Splash-onAdFailed errMsg=" + ((errMsg == null) ? "null" : errMsg));
        goto_next_activity();
    }

    @Override
    public void onAdFailed(String errMsg) {
    }

    @Override
    public void onAdClick() {
        AdManager.onSplashAdClick(0);
    }

    @Override
    public void onResume() {
        // Performs a jump that was held back during pause, then sets the flag so a dismissal in
        // the foreground jumps directly.
        super.onResume();
        MainApi.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MainApi.onPause();
        // Clearing the flag makes a dismissal during pause wait for the next resume.
        mCanJump = false;
    }

    @Override
    public void onDestroy() {
        // Releases the splash ad only if fetchSplashAd created one.
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed here and never reach the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
