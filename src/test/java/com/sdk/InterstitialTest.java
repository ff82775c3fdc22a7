/*
 * Tests interstitial dialogs with the limit set to two. The banner hides while one shows and comes
 * back after its close, unless the game hid it first. A third request shows nothing. Because a
 * failure is reported before the first request, 10000 ms are waited first.
 */
package com.sdk;

import android.app.Dialog;
import android.view.View;

import com.sdk.ads.InterstitialAD;
import com.sdk.utils.AdManager;
import com.sdk.utils.Parms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sdk.BannerTest.find;
import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void interstitialHidesTheBannerWhileShownAndKeepsToItsLimit() {
        // The static limit is set before the game starts, and two interstitials are then shown
        // below.
        Parms.INTERSTITIAL_MAX_NUM = 2;
        GameMainActivity game = startGame().get();
        run(4500);
        View banner = (View) find(game.getWindow().getDecorView(), "banner ad").getParent().getParent();
        assertEquals(View.VISIBLE, banner.getVisibility());

        new InterstitialAD().onAdFailed(3, "no fill");
        run(10000);
        AdManager.post_show_inter(1, 0);
        run(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        run(100);
        assertEquals(View.GONE, banner.getVisibility());

        // Closing the first dialog brings the banner back within 200 ms, while a request made
        // right after the close still finds no ad.
        find(dialog.getWindow().getDecorView(), "Close").performClick();
        AdManager.post_show_inter(1, 0);
        run(5);
        assertFalse("the next one loads 10 ms after a close", ShadowDialog.getLatestDialog().isShowing());
        run(200);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Because the game hides the banner before the second interstitial, closing that dialog
        // must not show the banner again.
        AdManager.post_hide_banner_invisible(0, 0);
        run(10);
        AdManager.post_show_inter(1, 0);
        run(50);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), "Close").performClick();
        run(200);
        assertEquals("a banner the game hid stays hidden", View.GONE, banner.getVisibility());
        AdManager.post_show_inter(1, 0);
        run(50);
        assertFalse("past the limit", ShadowDialog.getLatestDialog().isShowing());
    }
}
