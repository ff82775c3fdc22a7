/*
 * Connects the game to the GameCenterSDK and sets up three floating buttons on the given activity,
 * each without a close button: one opens GameFloatView's dialog, one jumps to the SDK's leisure
 * page, and one calls GameFloatView.showSL. init runs the login, token/ssoid and user-info
 * requests on the UI thread and keeps token and ssoid in static fields. Exit hands quitting to the
 * SDK.
 */
package com.sdk.superfun;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.sdk.utils.GameFloatView;

import org.json.JSONException;
import org.json.JSONObject;

public class oppoManager {
    public static Activity myActivity;
    public static String ssoid = "";
    public static String token = "";
    public static void onCreate(Activity activity){
        myActivity = activity;
        Log.d("coins","开始添加界面");

        YSXYWindows.onCreate(myActivity, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameFloatView.ShowDialog(myActivity);
            }
        }, "more.png");

        //第二指头
        FloatWindows.onCreate(myActivity, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump_leisure();
            }
        }, "secondFinger.png");

        // Unlike the two static managers above, this one is an instance; its arguments are passed
        // as they stand.
        CoinFloatWindows twelveWindows = new CoinFloatWindows();

        twelveWindows.onCreate(myActivity, false, 21, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameFloatView.showSL(myActivity);
            }
        }, "twelve.png", 0);
    }
    public static void init(final Activity context) {

        // All three SDK requests are issued together in this one UI-thread task.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameCenterSDK.getInstance().doLogin(context, new ApiCallback() {
                    @Override
                    public void onSuccess(String userInfo) {
                        //收到登录成功回调
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                    }
                });

                GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
                    @Override
                    public void onSuccess(String resultMsg) {
                        // 获取token ssoid成功
                        try {
                            // getString throws when a key is missing; for example, a reply holding
                            // only token sets token and then leaves ssoid unchanged.
                            JSONObject data= new JSONObject(resultMsg);
                            token = data.getString("token");
                            ssoid = data.getString("ssoid");

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                    }
                });

                // Reads token and ssoid as they stand at this moment, since the three requests run
                // back to back rather than from each other's callbacks.
                GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {
                    @Override
                    public void onSuccess(String resultMsg) {
                        // 获取用户信息成功
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                    }
                });
            }
        });

    }
    public static void Exit(Activity activity){
        // exitGame ends the whole process with System.exit(0) once the SDK's exit flow calls it.
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                // CP的游戏退出逻辑
                System.exit(0);
            }


        });
    }
    public static void  jump_leisure(){
        Log.d("coins","jump_leisure");
        // Only logs and delegates; whatever page opens is decided by the SDK.
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }
}
