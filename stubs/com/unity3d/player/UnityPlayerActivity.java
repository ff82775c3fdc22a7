package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the game engine's activity: a plain activity whose game view is a placeholder.
 */
public class UnityPlayerActivity extends Activity {
    /**
     * In Unity this field holds the engine's player view; in this stub it is a plain text label.
     */
    protected TextView mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new TextView(this);
        mUnityPlayer.setText("game");
        mUnityPlayer.setTextColor(Color.WHITE);
        mUnityPlayer.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        mUnityPlayer.setGravity(Gravity.CENTER);
        setContentView(mUnityPlayer);
    }
}
