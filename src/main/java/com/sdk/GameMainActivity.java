/*
 * Hosts the Unity game as the main screen. On creation it records itself in a static field, keeps
 * the window out of the display cutout, starts the game-center SDK and helper managers, queues a
 * banner and optionally a timed interstitial, and starts background music. A main-looper handler
 * takes numbered messages: 1 closes the app when there is no network, 2 queues an interstitial, 3
 * creates or reshows a coin float window, and 4 closes that window. The back key goes through the
 * SDK exit flow, and pause, resume and destroy are forwarded to the API helper and the music
 * player.
 */
package com.sdk;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.gamecontrol.GameManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.sdk.superfun.CoinFloatWindows;
import com.sdk.superfun.oppoManager;
import com.sdk.utils.AdManager;
import com.sdk.utils.MainUtils;
import com.sdk.utils.MusicUtils;
import com.sdk.utils.OppoApi;
import com.sdk.utils.Parms;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 主activity
 */
@SuppressWarnings("ALL")
public class GameMainActivity extends UnityPlayerActivity {
    /**
     * Set in onCreate and read by the handler cases and the static Exit, so all of them depend on
     * onCreate having run first.
     */
    public static GameMainActivity myActivity;

    static {
        System.loadLibrary("gamesdk");
    }

    public CoinFloatWindows coinFloatWindows;

    /**
     * Bound to the main looper, so messages sent from any thread run their UI work on the main
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // 没有网络时直接关闭app
                    MainUtils.if_no_net_close_app(myActivity);

                    break;
                case 2:
                    AdManager.post_show_inter(1, 1000);
                    break;
                case 3:
                    // The first message 3 builds the window with the coin image and a click that
                    // posts a video; later messages only show it again.
                    if (coinFloatWindows == null) {
                        coinFloatWindows = new CoinFloatWindows();
                        coinFloatWindows.onCreate(myActivity, false, 21, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GameManager.post_show_video(1);
                            }
                        }, "coins.png", 100);
                    } else {
                        myActivity.coinFloatWindows.showFloatWindows();
                    }
                    break;
                case 4:
                    // Relies on message 3 having run first, because coinFloatWindows is only
                    // created there.
                    myActivity.coinFloatWindows.closeFloatWindows();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myActivity = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists from API 28. NEVER keeps content out of the cutout
        // until onAttachedToWindow can check whether the device has one.
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            myActivity.getWindow().setAttributes(params);
        }
        GameCenterSDK.init(Parms.APPSECRET, this);//OPPO平台
        oppoManager.onCreate(this);
        OppoApi.onCreate(this);
        AdManager.post_show_banner(-1, 5500);
        if (Parms.OPEN_TIME_INTER) {
            // Message 2 fires once, interTime after creation, and asks for an interstitial with a
            // further 1000 ms delay.
            handler.sendEmptyMessageDelayed(2, interTime);
        }
        MusicUtils.init(this);
    }

    /**
     * 90 * 1000 = 90000 ms. It is public and static, so it can be changed before onCreate
     * schedules message 2.
     */
    public static int interTime = 90 * 1000;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches the Unity player; it opens the SDK exit flow and the key is reported
        // as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        OppoApi.onPause();
        MusicUtils.pauseBGM();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OppoApi.onResume();
        MusicUtils.playBGM();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        OppoApi.onDestroy();
        MusicUtils.stopBGM();
    }

    public static void Exit() {
        // Uses myActivity, so onCreate must have run. The process ends only when the SDK calls
        // exitGame.
        GameCenterSDK.getInstance().onExit(myActivity, new GameExitCallback() {
            @Override
            public void exitGame() {
                System.exit(0);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Log.i("dong", "onAttachedToWindow");
        // Window insets exist only after the view is attached, which is why the cutout check is
        // here and not in onCreate. When a cutout is found, the mode changes from NEVER to
        // SHORT_EDGES so content extends into it.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutout cutout = null;
            // Any failure while reading the insets is logged and leaves cutout null, so the NEVER
            // mode set in onCreate stays.
            try {
                WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                } else {
                    Log.i("dong", "windowInsets is null");
                }
            } catch (Exception e) {
                Log.e("dong", "error:" + e.toString());
            }
            if (cutout != null) {
                Log.i("dong", "will set mode,cutout:" + cutout.toString());
                WindowManager.LayoutParams p = getWindow().getAttributes();
                p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(p);
            }
        }
    }

    /**
     * Resets the configuration to defaults on every call, so resources are resolved with default
     * values, such as a font scale of 1, instead of the user's settings.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
