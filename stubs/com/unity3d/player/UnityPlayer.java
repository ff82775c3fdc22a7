package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's player. Messages sent to the game are recorded and logged.
 */
public class UnityPlayer {
    public static final List<String> sentMessages = new ArrayList<>();

    /**
     * Unity delivers this call to the named object's method; this stub only records and logs it.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        sentMessages.add(line);
        Log.i("UnityPlayer", line);
    }
}
