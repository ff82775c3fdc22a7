/*
 * Public, static route to the package-private Analytics constructor; the class is abstract and
 * only hosts create.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class AnalyticsFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final Analytics create(
            Lazy platformInfoLazy,
            Lazy analyticsDepLazy,
            Lazy settingsLazy,
            Lazy jsonSourceLazy,
            Lazy analyticsLazy,
            Lazy schedulerDepLazy,
            Lazy jsonParserLazy
    ) {
        // Same order as the constructor; with seven raw Lazy arguments, the compiler cannot catch
        // a swap.
        return new Analytics(
                platformInfoLazy,
                analyticsDepLazy,
                settingsLazy,
                jsonSourceLazy,
                analyticsLazy,
                schedulerDepLazy,
                jsonParserLazy
        );
    }
}
