package com.gamecontrol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sdk.ads.RewardVideoAD;
import com.unity3d.player.UnityPlayer;

/**
 * The bridge to the game: ad results reach the game as engine messages.
 */
public class GameManager {
    /**
     * Name of the scene object that UnitySendMessage targets; an object with exactly this name
     * must be in the scene to get the messages.
     */
    public static final String GAME_OBJECT = "GameManager";

    /**
     * -1 until post_show_video runs; both messages report whichever type was requested last.
     */
    private static int video_type = -1;

    /**
     * Message 0: the reward was granted. Message 1: the video closed or could not play.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than 0 and 1 are ignored.
            switch (msg.what) {
                case 0:
                    UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnVideoReward", String.valueOf(video_type));
                    break;
                case 1:
                    UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnVideoClose", String.valueOf(video_type));
                    break;
            }
        }
    };

    public static void post_show_video(int type) {
        // Set before playing, so any result of this show reports its type.
        video_type = type;
        RewardVideoAD.playVideoDelay(type, 0);
    }
}
