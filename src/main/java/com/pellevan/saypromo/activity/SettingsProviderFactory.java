/*
 * Static factory that wraps the given Lazy in a new SettingsProvider.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class SettingsProviderFactory {
    public static final SettingsProvider create(Lazy holder) {
        return new SettingsProvider(holder);
    }
}
