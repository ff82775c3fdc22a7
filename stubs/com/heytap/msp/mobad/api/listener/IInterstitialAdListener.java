package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad network's interstitial listener.
 */
public interface IInterstitialAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdFailed(int code, String errMsg);

    void onAdClick();
}
