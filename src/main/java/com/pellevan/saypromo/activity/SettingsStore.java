package com.pellevan.saypromo.activity;

/**
 * Holds the config of the show that is being started.
 */
public final class SettingsStore {
    final StorageMemoryHolder videoCacheLazy;
    volatile ActivityConfig activityConfig;

    SettingsStore(StorageMemoryLazy videoCacheLazy) {
        this.videoCacheLazy = videoCacheLazy;
    }
}
