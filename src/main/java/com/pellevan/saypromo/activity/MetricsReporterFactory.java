/*
 * Public route to the package-private MetricsReporter constructor.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class MetricsReporterFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final MetricsReporter create(
            Lazy settingsStoreLazy,
            Lazy metricsDepLazy,
            Lazy sessionDepLazy
    ) {
        // Same order as the constructor; three raw Lazy arguments let a swap compile.
        return new MetricsReporter(
                settingsStoreLazy,
                metricsDepLazy,
                sessionDepLazy
        );
    }
}
