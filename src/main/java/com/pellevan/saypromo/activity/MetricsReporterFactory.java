package com.pellevan.saypromo.activity;

public abstract class MetricsReporterFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final MetricsReporter create(
            StorageMemoryLazy settingsStoreLazy,
            StorageMemoryLazy metricsDepLazy,
            StorageMemoryLazy sessionDepLazy
    ) {
        return new MetricsReporter(
                settingsStoreLazy,
                metricsDepLazy,
                sessionDepLazy
        );
    }
}
