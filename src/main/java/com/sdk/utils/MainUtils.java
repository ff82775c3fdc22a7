/*
 * Logging helpers gated by one flag, plus a check that closes an activity when the device reports
 * no connected network.
 */
package com.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class MainUtils {
    /**
     * Only show_log reads this flag; showExceptionLog always logs.
     */
    public static boolean canShowLog = true;

    public static void show_log(String tag, String msg) {
        if (canShowLog) {
            Log.d(tag, msg);
        }
    }

    public static void showExceptionLog(String tag, Exception e) {
        Log.e(tag, "exception", e);
    }

    /**
     * Closes the activity when no network is connected.
     */
    public static void if_no_net_close_app(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means no network is available at all.
        if (info == null || !info.isConnected()) {
            show_log("MainUtils", "no network, closing");
            activity.finish();
        }
    }
}
