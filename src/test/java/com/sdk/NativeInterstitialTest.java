/*
 * Tests the native interstitial layout on the game screen. The ad loaded at start fills the title,
 * description, click label and three images for position 100005. Later shows move to 100006 and
 * then to 100004. A close removes the layout and clears nativeView, and a request made right after
 * a close shows nothing until the next load. An ad destroyed before it is shown is skipped and
 * then loaded again.
 */
package com.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.ads.NativeInterAd;
import com.sdk.ads.NativeInterAdsLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NativeInterstitialTest {

    /**
     * Reads, by id, the text of a TextView in the game activity.
     */
    private static String text(GameMainActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeInterstitialFillsItsLayoutAndRotatesIdsFromTheSecond() {
        GameMainActivity game = startGame().get();
        run(100);
        assertTrue(NativeInterAd.native_ad_ready);
        NativeInterAd.show_ad_delay(2, 0);
        run(10);
        assertNotNull(NativeInterAdsLayout.nativeView);
        assertEquals("native ad 100005", text(game, R.id.oppo_title_tv));
        assertEquals("native ad text for position 100005", text(game, R.id.oppo_tv_desc));
        assertEquals("open 100005", text(game, R.id.oppo_mili_insert_click_label));
        assertNotNull(((ImageView) game.findViewById(R.id.oppo_mili_insert_close)).getDrawable());
        assertNotNull(((ImageView) game.findViewById(R.id.oppo_mili_insert_poster)).getDrawable());
        assertNotNull(((ImageView) game.findViewById(R.id.oppo_mili_insert_log)).getDrawable());
        // Showing uses up the loaded ad, so the ready flag goes false.
        assertFalse(NativeInterAd.native_ad_ready);

        // After the click label is tapped, a request 3000 ms later shows position 100006.
        game.findViewById(R.id.oppo_mili_insert_click_label).performClick();
        run(3000);
        NativeInterAd.show_ad_delay(2, 0);
        run(10);
        assertEquals("native ad 100006", text(game, R.id.oppo_title_tv));

        View root = NativeInterAdsLayout.nativeView;
        game.findViewById(R.id.oppo_mili_insert_close).performClick();
        assertNull(NativeInterAdsLayout.nativeView);
        // The closed layout is detached from its parent, not merely hidden.
        assertNull(root.getParent());
        run(3000);
        NativeInterAd.show_ad_delay(2, 0);
        run(10);
        assertEquals("native ad 100004", text(game, R.id.oppo_title_tv));

        game.findViewById(R.id.oppo_mili_insert_close).performClick();
        NativeInterAd.show_ad_delay(2, 0);
        run(10);
        assertNull("not ready right after a close", NativeInterAdsLayout.nativeView);

        // 10000 ms after the close a new ad is ready. Destroying it makes the next request show
        // nothing, and the ad loaded 10000 ms after that is shown.
        run(10000);
        assertTrue(NativeInterAd.native_ad_ready);
        NativeInterAd.mNativeAd.destroyAds();
        NativeInterAd.show_ad_delay(2, 0);
        run(10);
        assertNull("an expired ad is not shown", NativeInterAdsLayout.nativeView);
        run(10000);
        NativeInterAd.show_ad_delay(2, 0);
        run(10);
        assertNotNull("an expired ad is loaded again", NativeInterAdsLayout.nativeView);
    }
}
