package com.sdk.utils;

/**
 * Ad network ids, banner placement and the flags and counters shared by the ad and window classes.
 */
public class Parms {
    public static String APP_ID = "30000001";
    public static String APPSECRET = "game-center-secret";

    // "0" turns the splash ad off.
    public static String SPLASH_POS_ID = "100001";
    public static String BANNER_POS_ID = "100002";
    public static String INTERSTITIAL_POS_ID = "100003";
    // Several ids separated by commas are used in rotation.
    public static String NATIVE_INTER_POS_ID = "100004,100005,100006";
    public static String REWARD_VIDEO_POS_ID = "100007";

    public static boolean BANNER_IN_TOP = false;
    // 0 left, 1 centre, 2 right
    public static int BANNER_HORIZONTAL_POSITION = 1;
    // Reload delay after the user closes the banner.
    public static long BANNER_SHOW_INTERVAL = 30 * 1000;

    /**
     * Ad classes that pass this tag to PublicParams.checkCanShow share one count.
     */
    public static String AD_INTER_TAG = "inter";
    public static int INTERSTITIAL_MAX_NUM = 10;
    public static boolean OPEN_TIME_INTER = true;

    /**
     * These fields are runtime state changed while running. The values here are only starting
     * values.
     */
    public static int bannerShowNum = 0;
    public static boolean banner_is_showing = false;
    public static boolean banner_hiding = false;
    public static boolean launchPause = false;
}
