/*
 * Drives the coin overlay through the game screen's handler. Message 3 shows it and message 4
 * hides it. Tapping its image plays a rewarded video, after which the player's sent messages
 * include GameManager.OnVideoReward(1). The overlay is the fourth window that overlays returns,
 * and showing it again reuses it instead of adding a fifth.
 */
package com.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.sdk.TestHost.overlays;
import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoinWindowTest {

    @Test
    public void coinWindowShowsHidesAndItsTapPlaysARewardVideo() {
        GameMainActivity game = startGame().get();
        game.handler.sendEmptyMessage(3);
        run(10);
        List<ViewGroup> windows = overlays();
        assertEquals(4, windows.size());
        ViewGroup coins = windows.get(3);
        assertNotNull(((ImageView) coins.getChildAt(0)).getDrawable());

        game.handler.sendEmptyMessage(4);
        run(10);
        assertEquals(View.GONE, coins.getVisibility());
        game.handler.sendEmptyMessage(3);
        run(10);
        assertEquals(View.VISIBLE, coins.getVisibility());
        assertEquals(4, overlays().size());

        coins.getChildAt(0).performClick();
        // Waits for the stub video's PLAY_TIME plus 100 ms so that its completion has been
        // delivered.
        run(RewardVideoAd.PLAY_TIME + 100);
        assertTrue(UnityPlayer.sentMessages.contains("GameManager.OnVideoReward(1)"));
    }
}
