package com.sdk.utils;

import java.util.HashMap;

public class PublicParams {
    public static final String GameName = "Game";

    /**
     * Counts last for the life of the process. Nothing here resets them.
     */
    private static final HashMap<String, Integer> showCounts = new HashMap<>();

    /**
     * Counts one show for the tag and allows it while the count stays within max; every ad class
     * with the same tag shares the count.
     */
    public static synchronized boolean checkCanShow(String tag, int max) {
        Integer count = showCounts.get(tag);
        int shown = count == null ? 0 : count;
        // With max 3, the first three calls pass and the fourth fails. A max of zero or below
        // never passes.
        if (shown >= max) {
            MainUtils.show_log("PublicParams", tag + " reached its limit of " + max);
            return false;
        }
        showCounts.put(tag, shown + 1);
        return true;
    }

    /**
     * Tracking event of an ad class.
     */
    public static void TG_Event(String tag, String event) {
        MainUtils.show_log("TG_Event", tag + " " + event);
    }
}
