/*
 * Drives the game's three overlay buttons after TestHost.startGame and checks what each one opens,
 * how a drag moves a button without counting as a tap, and how a closed button stays gone until it
 * is shown again. The buttons and their frames are reached through the static floatWindowsImg
 * fields, so each test reads them after the game has started. Posted work such as a close or a
 * rebuild takes effect only once TestHost.run has advanced the main looper. dialogText and
 * dialogOrNull both read the latest Robolectric dialog, but only dialogText dismisses it, so a
 * later check starts without that dialog.
 */
package com.sdk;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.nearme.game.sdk.GameCenterSDK;
import com.sdk.superfun.FloatWindows;
import com.sdk.superfun.YSXYWindows;
import com.sdk.utils.Parms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.sdk.TestHost.overlays;
import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static com.sdk.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OverlayButtonsTest {

    /**
     * Returns the texts of the latest dialog if it is still showing, else an empty string, and
     * dismisses it either way so the next call cannot see the same dialog again.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
        if (dialog != null) {
            dialog.dismiss();
        }
        return text;
    }

    /**
     * Both times are now, so the event carries no press duration of its own; y is fixed at 10 and
     * only x changes between events.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void eachButtonRunsItsActionAndDragIsNotATap() throws InterruptedException {
        GameMainActivity game = startGame().get();
        List<ViewGroup> buttons = overlays();
        // One frame per button; the third frame's first child is used below as the age button.
        assertEquals(3, buttons.size());

        YSXYWindows.floatWindowsImg.performClick();
        assertTrue(dialogText().contains(game.getString(R.string.privacy_title)));
        FloatWindows.floatWindowsImg.performClick();
        // The leisure button opens no dialog; its tap is counted on the game centre SDK instead.
        assertEquals(1, GameCenterSDK.getInstance().leisureJumps);
        buttons.get(2).getChildAt(0).performClick();
        assertTrue(dialogText().contains(game.getString(R.string.age_title)));

        View more = YSXYWindows.floatWindowsImg;
        View window = (View) more.getParent();
        // x is read before the drag; the down at x 10 and the move to x 40 make a 30-pixel drag to
        // the right.
        int x = ((WindowManager.LayoutParams) window.getLayoutParams()).x;
        touch(more, MotionEvent.ACTION_DOWN, 10);
        touch(more, MotionEvent.ACTION_MOVE, 40);
        // The press is timed on the wall clock.
        Thread.sleep(200);
        touch(more, MotionEvent.ACTION_UP, 40);
        // Right-anchored, so x counts in from the right edge: a drag 30 pixels to the right lowers
        // x by 30, so 100 becomes 70.
        assertEquals("the right-anchored button follows the finger", x - 30, ((WindowManager.LayoutParams) window.getLayoutParams()).x);
        run(100);
        // dialogOrNull leaves the dialog alone. After the drag the listener is expected to be gone
        // for a short time, then back within the next 500 ms.
        assertNull("no click right after a drag", dialogOrNull());
        assertFalse(more.hasOnClickListeners());
        run(500);
        assertTrue(more.hasOnClickListeners());

        // A down and an up at the same x make a tap: the listener stays and the privacy dialog
        // opens again.
        touch(more, MotionEvent.ACTION_DOWN, 40);
        touch(more, MotionEvent.ACTION_UP, 40);
        run(10);
        assertTrue(more.hasOnClickListeners());
        assertTrue(dialogText().contains(game.getString(R.string.privacy_title)));
    }

    private static Dialog dialogOrNull() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void closeButtonClosesUntilReshownAndWaitsOutALaunchPause() {
        GameMainActivity game = startGame().get();
        FloatWindows.onCreate(game, true, null, "secondFinger.png");
        ViewGroup frame = (ViewGroup) FloatWindows.floatWindowsImg.getParent();
        View close = frame.findViewById(19);
        assertNotNull(close);

        // While launchPause is set the close is held back and the frame stays visible; it goes
        // only after the flag is cleared and the looper has run.
        Parms.launchPause = true;
        close.performClick();
        assertEquals(View.VISIBLE, frame.getVisibility());
        Parms.launchPause = false;
        run(2000);
        assertEquals(View.GONE, frame.getVisibility());
        FloatWindows.showFloatWindows();
        // showFloatWindows does not undo a close; only post_show_float_windows rebuilds the
        // button, in a new parent frame that replaces the old one.
        assertEquals(View.GONE, frame.getVisibility());

        FloatWindows.post_show_float_windows();
        run(10);
        ViewGroup rebuilt = (ViewGroup) FloatWindows.floatWindowsImg.getParent();
        assertEquals(View.VISIBLE, rebuilt.getVisibility());
        assertTrue(overlays().contains(rebuilt));
        assertFalse(overlays().contains(frame));
        // After two calls of floatWindowsImg_Click the rebuilt frame is expected to be out of the
        // window list.
        FloatWindows.floatWindowsImg_Click();
        FloatWindows.floatWindowsImg_Click();
        assertFalse(overlays().contains(rebuilt));
    }

    @Test
    public void aClosedButtonComesBackWhenShownAndClosesAgain() {
        startGame();
        ViewGroup frame = (ViewGroup) YSXYWindows.floatWindowsImg.getParent();
        // The close is posted, so the frame leaves the window list only after the looper runs.
        YSXYWindows.post_close_float_windows();
        run(10);
        assertFalse(overlays().contains(frame));
        // Here, unlike after the close button, showFloatWindows brings the button back at once, in
        // a frame read afresh from the button's parent.
        YSXYWindows.showFloatWindows();
        ViewGroup shown = (ViewGroup) YSXYWindows.floatWindowsImg.getParent();
        assertTrue(overlays().contains(shown));
        assertEquals(View.VISIBLE, shown.getVisibility());
        YSXYWindows.post_close_float_windows();
        run(10);
        assertFalse(overlays().contains(shown));
        // Nothing is asserted after this click on a closed button; the test only needs it not to
        // throw.
        YSXYWindows.floatWindowsImg_Click();
    }
}
