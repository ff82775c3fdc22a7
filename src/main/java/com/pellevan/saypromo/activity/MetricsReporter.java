package com.pellevan.saypromo.activity;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class MetricsReporter {
    final StorageMemoryHolder settingsStoreLazy;
    final StorageMemoryHolder metricsDepLazy;
    final StorageMemoryHolder sessionDepLazy;

    MetricsReporter(
            StorageMemoryLazy settingsStoreLazy,
            StorageMemoryLazy metricsDepLazy,
            StorageMemoryLazy sessionDepLazy
    ) {
        this.settingsStoreLazy = settingsStoreLazy;
        this.metricsDepLazy = metricsDepLazy;
        this.sessionDepLazy = sessionDepLazy;
    }
}
