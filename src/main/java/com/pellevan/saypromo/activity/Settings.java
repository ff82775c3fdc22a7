package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Reads and sets the config of the show that is being started, kept in the settings store.
 */
public final class Settings {
    private final Lazy holder;

    Settings(Lazy holder) {
        this.holder = holder;
    }

    private SettingsStore store() {
        // Reads the lazy on every call; the first read builds the store, and a value of another
        // type throws ClassCastException.
        return (SettingsStore) holder.getValue();
    }

    /**
     * Null when no show has been started.
     */
    public final ActivityConfig activityConfig() {
        return store().activityConfig;
    }

    /**
     * Set by the caller that starts the show, before the activity starts.
     */
    public final void setActivityConfig(ActivityConfig config) {
        store().activityConfig = config;
    }
}
