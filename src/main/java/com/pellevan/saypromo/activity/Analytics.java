/*
 * Package-private holder of seven lazies, built from outside through AnalyticsFactory.create and
 * supplied by AnalyticsSupplier via AppComponent.createAnalytics. Its final fields fix the set at
 * construction, and each lazy's supplier runs only when its value is first read.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Analytics {
    final Lazy platformInfoLazy;
    final Lazy analyticsDepLazy;
    final Lazy settingsLazy;
    final Lazy jsonSourceLazy;
    final Lazy analyticsLazy;
    final Lazy schedulerDepLazy;
    final Lazy jsonParserLazy;

    /**
     * With seven raw Lazy parameters, a swap still compiles.
     */
    Analytics(
            Lazy platformInfoLazy,
            Lazy analyticsDepLazy,
            Lazy settingsLazy,
            Lazy jsonSourceLazy,
            Lazy analyticsLazy,
            Lazy schedulerDepLazy,
            Lazy jsonParserLazy
    ) {
        this.platformInfoLazy = platformInfoLazy;
        this.analyticsDepLazy = analyticsDepLazy;
        this.settingsLazy = settingsLazy;
        this.jsonSourceLazy = jsonSourceLazy;
        this.analyticsLazy = analyticsLazy;
        this.schedulerDepLazy = schedulerDepLazy;
        this.jsonParserLazy = jsonParserLazy;
    }
}
