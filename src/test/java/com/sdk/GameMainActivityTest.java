/*
 * Starts the game screen and checks its set-up. The window never lays out into the display cutout
 * and three overlay windows exist. The banner appears by 4500 ms with its position id. Music
 * follows pause and resume and stops on destroy. An interstitial dialog is showing after
 * interTime.
 */
package com.sdk;

import android.app.Dialog;
import android.view.WindowManager;

import com.sdk.utils.MusicUtils;
import com.sdk.utils.Parms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.sdk.TestHost.overlays;
import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static com.sdk.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    @Test
    public void gameScreenSetsUpOverlaysBannerInterstitialAndMusic() {
        ActivityController<GameMainActivity> game = startGame();
        GameMainActivity activity = game.get();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(3, overlays().size());
        assertFalse(text(activity).contains("banner ad"));
        run(4500);
        assertTrue(text(activity).contains("banner ad " + Parms.BANNER_POS_ID));

        assertTrue(MusicUtils.isPlaying);
        game.pause();
        assertFalse(MusicUtils.isPlaying);
        game.resume();
        assertTrue(MusicUtils.isPlaying);

        // Advancing by interTime is enough for the latest dialog to be the showing interstitial.
        run(GameMainActivity.interTime);
        Dialog inter = ShadowDialog.getLatestDialog();
        assertTrue(inter.isShowing());
        assertTrue(text(inter.getWindow().getDecorView()).contains("interstitial ad"));

        // The full teardown must leave the music stopped, not just paused.
        game.pause().stop().destroy();
        assertFalse(MusicUtils.isPlaying);
    }
}
