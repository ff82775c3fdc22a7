/*
 * Times the splash screen against the main looper clock. Its ad appears between 900 and 1100 ms,
 * the game is started by about 4100 ms, and the splash finishes later still. A position id of 0
 * skips the ad and an empty one fails it, and either way the game opens within about a second. A
 * pause holds the game's start back until resume, and Back and Home are both consumed.
 */
package com.sdk;

import android.content.Intent;
import android.view.KeyEvent;

import com.sdk.utils.Parms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.sdk.TestHost.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashAdIsShownThenDismissedIntoTheGame() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing is started at 900 ms; by 1100 ms the ad text carries the position id.
        run(900);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        run(200);
        assertTrue(TestHost.text(splash.get()).contains("splash ad " + Parms.SPLASH_POS_ID));
        // By 4100 ms the game is started while the splash is not yet finishing; it finishes within
        // the next second.
        run(3000);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.get().isFinishing());
        run(1000);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void positionIdZeroGoesStraightToTheGame() {
        String id = Parms.SPLASH_POS_ID;
        // Parms fields are static and outlive the test, so the old id is put back in finally.
        Parms.SPLASH_POS_ID = "0";
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            run(1000);
            assertEquals(GameMainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
            assertFalse(TestHost.text(splash.get()).contains("splash ad"));
        } finally {
            Parms.SPLASH_POS_ID = id;
        }
    }

    @Test
    public void failedSplashAdOpensTheGame() {
        String id = Parms.SPLASH_POS_ID;
        Parms.SPLASH_POS_ID = "";
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            run(1100);
            assertEquals(GameMainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Parms.SPLASH_POS_ID = id;
        }
    }

    @Test
    public void dismissWhilePausedOpensTheGameOnReturn() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        run(1100);
        // Paused after the ad is up, the 3000 ms that would otherwise start the game pass with
        // nothing started.
        splash.pause();
        run(3000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        // resume alone starts the game, with no looper run in between.
        assertEquals(GameMainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // onKeyDown returns true for both keys and the splash keeps running.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }
}
