/*
 * Checks the back key on the game screen. It opens the exit dialog that GameCenterSDK's instance
 * holds, without finishing the activity. The negative button dismisses the dialog, and the
 * positive button ends the process with status 0. The test catches that exit by installing a
 * SecurityManager whose checkExit throws, so System.exit cannot stop the test JVM.
 */
package com.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * Carries the status that was passed to System.exit out of the security check.
     */
    static class ExitTrap extends SecurityException {
        final int status;

        ExitTrap(int status) {
            this.status = status;
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void backOpensTheExitDialogWhoseConfirmEndsTheProcess() {
        GameMainActivity game = startGame().get();
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = GameCenterSDK.getInstance().exitDialog;
        assertTrue(dialog.isShowing());
        assertFalse(game.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(10);
        assertFalse(dialog.isShowing());

        // The dialog is read again after Exit, so the positive button is clicked on the dialog now
        // shown.
        GameMainActivity.Exit();
        dialog = GameCenterSDK.getInstance().exitDialog;
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only the exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrap(status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run(10);
            fail("the process was not ended");
        } catch (RuntimeException e) {
            Throwable exit = e;
            // The trap can reach the test wrapped by the click or looper code, so the cause chain
            // is followed down to the ExitTrap.
            while (!(exit instanceof ExitTrap)) {
                exit = exit.getCause();
            }
            assertEquals(0, ((ExitTrap) exit).status);
        } finally {
            // Removing the manager lets later code in the JVM exit normally again.
            System.setSecurityManager(null);
        }
    }
}
