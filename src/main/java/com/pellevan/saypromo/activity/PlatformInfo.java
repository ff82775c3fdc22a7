/*
 * Reports device facts. The SDK level, build id, manufacturer-plus-model and a fixed platform name
 * are read once in the constructor. Locale and screen size are read again on every call, so they
 * follow changes made after construction.
 */
package com.pellevan.saypromo.activity;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class PlatformInfo implements PlatformInfoHolder {
    /**
     * Used only by getScreenSize, to read the current display metrics.
     */
    final Context context;

    private final int sdkVersion;
    private final String buildId;
    private final String deviceModel;
    private final String platformName;

    public final int getSdkVersion() {
        return sdkVersion;
    }

    public final String getBuildId() {
        return buildId;
    }

    public final String getLocale() {
        String locale = Locale.getDefault().toString();
        // Strips one leading and one trailing underscore if present. Locale.toString begins with
        // an underscore when the language is empty, so "_US" becomes "US", while "en_US" stays
        // unchanged.
        return StringsKt.removeSuffix(StringsKt.removePrefix(locale, "_"), "_");
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getPlatformName() {
        return platformName;
    }

    public final ScreenSize getScreenSize() {
        // Builds a new ScreenSize per call, so after a rotation or resize the next call reports
        // the new pixel size.
        return new ScreenSize(context.getResources().getDisplayMetrics());
    }

    PlatformInfo(Context context) {
        this.context = context;

        this.sdkVersion = Build.VERSION.SDK_INT;

        String id = Build.ID;
        // A null Build.ID becomes an empty string, so getBuildId never returns null.
        this.buildId = id != null ? id : "";

        // Manufacturer and model joined by a single space.
        this.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        this.platformName = "android";
    }
}
