/*
 * Adds ready, show, click, close and string failure callbacks to the native ad listener.
 */
package com.sdk.ads;

import com.heytap.msp.mobad.api.listener.INativeAdListener;

public interface ILocalNativeListener extends INativeAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String s);
}
