/*
 * Package-private holder of three lazies, built outside the package through
 * MetricsReporterFactory.create; MetricsReporterSupplier obtains one from
 * AppComponent.createMetricsReporter, and no supplier runs until its lazy is read.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class MetricsReporter {
    final Lazy settingsStoreLazy;
    final Lazy metricsDepLazy;
    final Lazy sessionDepLazy;

    MetricsReporter(
            Lazy settingsStoreLazy,
            Lazy metricsDepLazy,
            Lazy sessionDepLazy
    ) {
        this.settingsStoreLazy = settingsStoreLazy;
        this.metricsDepLazy = metricsDepLazy;
        this.sessionDepLazy = sessionDepLazy;
    }
}
