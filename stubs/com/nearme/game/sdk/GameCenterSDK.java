package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the game-center service: a plain local sign-in that lets the game's code run.
 * Answers arrive on the main looper, as the service's do; the exit dialog's confirm calls
 * exitGame.
 */
public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static GameCenterSDK instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String token;
    private String ssoid;
    public AlertDialog exitDialog;
    public int leisureJumps;

    /**
     * appSecret and context are ignored here.
     */
    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init");
        getInstance();
    }

    public static synchronized GameCenterSDK getInstance() {
        if (instance == null) {
            instance = new GameCenterSDK();
        }
        return instance;
    }

    /**
     * A fresh random token and ssoid are made with no sign-in screen and no network, and the
     * attempt always succeeds; each call replaces the previous token.
     */
    public void doLogin(Context context, final ApiCallback callback) {
        token = UUID.randomUUID().toString();
        ssoid = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        answer(callback, new String[] {"token", token, "ssoid", ssoid});
    }

    public void doGetTokenAndSsoid(final ApiCallback callback) {
        if (token == null) {
            fail(callback, "not signed in");
            return;
        }
        answer(callback, new String[] {"token", token, "ssoid", ssoid});
    }

    public void doGetUserInfo(ReqUserInfoParam param, final ApiCallback callback) {
        if (token == null || !token.equals(param.getToken())) {
            fail(callback, "token not valid");
            return;
        }
        answer(callback, new String[] {"ssoid", ssoid, "nickName", "player"});
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        exitDialog = new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.exitGame();
                    }
                })
                .setNegativeButton("Stay", null)
                .show();
    }

    /**
     * This only counts and logs.
     */
    public void jumpLeisureSubject() {
        leisureJumps++;
        Log.i(TAG, "jumpLeisureSubject");
    }

    private void answer(final ApiCallback callback, String[] pairs) {
        final JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(json.toString());
            }
        });
    }

    private void fail(final ApiCallback callback, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message, -1);
            }
        });
    }
}
