/*
 * Public, static route to the package-private PlatformInfoProvider constructor; the abstract class
 * only hosts create.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class PlatformInfoProviderFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final PlatformInfoProvider create(
            Lazy platformInfoLazy,
            Lazy analyticsDepLazy,
            Lazy settingsLazy,
            Lazy videoCacheLazy,
            Lazy permissionDepLazy,
            Lazy analyticsLazy,
            Lazy schedulerDepLazy
    ) {
        // Same order as the constructor; from the fourth slot on it differs from
        // AnalyticsFactory.create, so one argument list cannot serve both.
        return new PlatformInfoProvider(
                platformInfoLazy,
                analyticsDepLazy,
                settingsLazy,
                videoCacheLazy,
                permissionDepLazy,
                analyticsLazy,
                schedulerDepLazy
        );
    }
}
