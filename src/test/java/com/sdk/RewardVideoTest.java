/*
 * Follows the reward video from GameManager to the messages the game receives. A full play sends
 * the reward and then the close, in that order. A second request for id 2, made 10 ms after the
 * first, shows a toast and sends only a close. Closing a player then logs a failed reward for the
 * last requested id.
 */
package com.sdk;

import com.gamecontrol.GameManager;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.sdk.ads.RewardVideoAD;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    /**
     * True when any captured log message contains the text anywhere in it.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void videoRewardsTheGameAnUnreadyOneShowsANoticeAndAnEarlyCloseFails() {
        startGame();
        GameManager.post_show_video(1);
        // PLAY_TIME plus 100 ms lets the video run to its end before the messages are read.
        run(RewardVideoAd.PLAY_TIME + 100);
        assertEquals(Arrays.asList("GameManager.OnVideoReward(1)", "GameManager.OnVideoClose(1)"), UnityPlayer.sentMessages);
        assertTrue(logged("onVideoAdReward 1"));

        UnityPlayer.sentMessages.clear();
        GameManager.post_show_video(2);
        run(10);
        GameManager.post_show_video(2);
        run(10);
        // The toast text is compared exactly, character for character.
        assertEquals("视频广告暂未加载，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("GameManager.OnVideoClose(2)"), UnityPlayer.sentMessages);

        assertTrue(!logged("onVideoAdRewardFailed"));
        // A new instance closed with 1000 still logs id 2, so the requested id is kept outside the
        // instance.
        new RewardVideoAD().onVideoPlayClose(1000);
        assertTrue(logged("onVideoAdRewardFailed 2"));
    }
}
