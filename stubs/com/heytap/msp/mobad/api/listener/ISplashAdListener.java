package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad network's splash listener.
 */
public interface ISplashAdListener {
    void onAdDismissed();

    void onAdShow(String s);

    void onAdShow();

    void onAdFailed(int code, String errMsg);

    void onAdFailed(String errMsg);

    void onAdClick();
}
