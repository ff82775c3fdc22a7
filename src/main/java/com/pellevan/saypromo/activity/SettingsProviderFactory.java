package com.pellevan.saypromo.activity;

public abstract class SettingsProviderFactory {
    /**
     * Wraps the lazy without resolving it.
     */
    public static final SettingsProvider create(StorageMemoryLazy holder) {
        return new SettingsProvider(holder);
    }
}
