package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the config of the show that is being started.
 */
public final class SettingsStore {
    final Lazy videoCacheLazy;
    /**
     * Volatile, so a config set on one thread is seen by the activity's thread.
     */
    volatile ActivityConfig activityConfig;

    SettingsStore(Lazy videoCacheLazy) {
        this.videoCacheLazy = videoCacheLazy;
    }
}
