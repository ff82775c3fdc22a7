/*
 * Package-private holder of seven lazies, built through PlatformInfoProviderFactory.create and
 * supplied by PlatformInfoDepSupplier via AppComponent.createPlatformInfoProvider. It shares five
 * parameter names with Analytics, but it takes videoCacheLazy and permissionDepLazy where
 * Analytics takes jsonSourceLazy and jsonParserLazy, and from the fourth position on, the two
 * orders differ.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class PlatformInfoProvider {
    final Lazy platformInfoLazy;
    final Lazy analyticsDepLazy;
    final Lazy settingsLazy;
    final Lazy videoCacheLazy;
    final Lazy permissionDepLazy;
    final Lazy analyticsLazy;
    final Lazy schedulerDepLazy;

    PlatformInfoProvider(
            Lazy platformInfoLazy,
            Lazy analyticsDepLazy,
            Lazy settingsLazy,
            Lazy videoCacheLazy,
            Lazy permissionDepLazy,
            Lazy analyticsLazy,
            Lazy schedulerDepLazy
    ) {
        this.platformInfoLazy = platformInfoLazy;
        this.analyticsDepLazy = analyticsDepLazy;
        this.settingsLazy = settingsLazy;
        this.videoCacheLazy = videoCacheLazy;
        this.permissionDepLazy = permissionDepLazy;
        this.analyticsLazy = analyticsLazy;
        this.schedulerDepLazy = schedulerDepLazy;
    }
}
