/*
 * Tests the game screen's banner: where its container sits, that it first appears after the
 * startup delay, that it reloads after a close or a load failure, and that it stops after a set
 * number of closes. The banner is found by walking the window's views for text beginning "banner
 * ad", and its close button by text "X". The test writes static fields of Parms directly and calls
 * AdManager's posting methods to reach each state without running many cycles.
 */
package com.sdk;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.ads.BannerAD;
import com.sdk.utils.AdManager;
import com.sdk.utils.Parms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Depth-first search that returns the first TextView, in child order, whose text starts with
     * prefix, or null when none matches.
     */
    static TextView find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerIsPlacedShownAndReloadedAfterCloseOrFailureUntilFiveCloses() {
        GameMainActivity game = startGame().get();
        TextView ad = find(game.getWindow().getDecorView(), "banner ad");
        // The grandparent of the ad text is the container whose gravity and visibility are
        // checked.
        View container = (View) ad.getParent().getParent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(View.GONE, container.getVisibility());
        // The container is hidden at start and visible by 4500 ms of looper time.
        run(4500);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(Parms.banner_is_showing);

        View close = find((View) ad.getParent(), "X");
        // One close counts one show and hides the ad view. A new ad appears after
        // BANNER_SHOW_INTERVAL.
        close.performClick();
        assertEquals(1, Parms.bannerShowNum);
        assertEquals(View.GONE, ad.getVisibility());
        run(Parms.BANNER_SHOW_INTERVAL);
        assertEquals(View.VISIBLE, ad.getVisibility());

        // A hide request from the game hides the container. With bannerShowNum at 6, a later show
        // request leaves it hidden.
        AdManager.post_hide_banner_invisible(2, 100);
        run(200);
        assertEquals(View.GONE, container.getVisibility());
        Parms.bannerShowNum = 6;
        AdManager.post_show_banner(2, 100);
        run(200);
        assertEquals(View.GONE, container.getVisibility());

        close.performClick();
        // After a close and a reported failure, the ad is still gone at 9000 ms and back by 10100
        // ms.
        new BannerAD().onAdFailed(3, "no fill");
        run(9000);
        assertEquals(View.GONE, ad.getVisibility());
        run(1100);
        assertEquals("reloaded after a failure", View.VISIBLE, ad.getVisibility());
        assertEquals("a reload keeps the hidden banner hidden", View.GONE, container.getVisibility());

        // With the count set to 5, one more close becomes the sixth, and the container stays gone
        // after the interval.
        Parms.bannerShowNum = 5;
        AdManager.post_show_banner(2, 0);
        run(10);
        close.performClick();
        run(Parms.BANNER_SHOW_INTERVAL);
        assertEquals("no banner after the sixth close", View.GONE, container.getVisibility());
    }

    @Test
    public void aRecreatedGameScreenGetsItsOwnBanner() {
        // After recreate, the new activity instance must show a banner of its own by 5500 ms.
        GameMainActivity game = startGame().recreate().get();
        run(5500);
        TextView ad = find(game.getWindow().getDecorView(), "banner ad");
        assertTrue(ad != null && ad.isShown());
    }
}
