/*
 * Checks that handler message 1 finishes the game screen only when no network is active. With
 * Robolectric's default active network, the activity keeps running. Once the shadow
 * ConnectivityManager's active network info is set to null, the same message finishes it.
 */
package com.sdk;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfflineCloseTest {

    @Test
    public void messageOneClosesTheGameOnlyWhenOffline() {
        GameMainActivity activity = startGame().get();
        activity.handler.sendEmptyMessage(1);
        run(10);
        assertFalse(activity.isFinishing());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.handler.sendEmptyMessage(1);
        run(10);
        assertTrue(activity.isFinishing());
    }
}
