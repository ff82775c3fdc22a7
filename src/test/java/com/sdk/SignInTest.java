/*
 * Checks that starting the game signs in and stores a non-empty token and ssoid, and that this
 * stored pair equals the JSON returned by a fresh doGetTokenAndSsoid call.
 */
package com.sdk;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.sdk.superfun.oppoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sdk.TestHost.run;
import static com.sdk.TestHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void gameScreenSignsInAndKeepsTokenAndSsoid() throws Exception {
        startGame();
        assertFalse(oppoManager.token.isEmpty());
        assertFalse(oppoManager.ssoid.isEmpty());
        // A one-element array lets the anonymous callback hand its result out; it stays null if
        // only onFailure is called.
        final String[] answer = new String[1];
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                answer[0] = resultMsg;
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
            }
        });
        // The callback answers on the main looper, so it has run only after these 10 ms.
        run(10);
        JSONObject json = new JSONObject(answer[0]);
        assertEquals(json.getString("token"), oppoManager.token);
        assertEquals(json.getString("ssoid"), oppoManager.ssoid);
    }
}
