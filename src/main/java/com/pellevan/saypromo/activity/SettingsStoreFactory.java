package com.pellevan.saypromo.activity;

public abstract class SettingsStoreFactory {
    public static final SettingsStore create(StorageMemoryLazy videoCacheLazy) {
        return new SettingsStore(videoCacheLazy);
    }
}
