/*
 * Public route to the package-private SettingsStore constructor; the new store's activityConfig
 * starts null until it is set.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class SettingsStoreFactory {
    public static final SettingsStore create(Lazy videoCacheLazy) {
        return new SettingsStore(videoCacheLazy);
    }
}
