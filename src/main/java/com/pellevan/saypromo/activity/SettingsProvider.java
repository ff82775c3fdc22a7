/*
 * Creates Settings objects that all share the single Lazy this provider was built with. Each
 * createSettings call returns a new Settings, and the lazy is passed along, not read.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public final class SettingsProvider implements SettingsHolder {
    final Lazy holder;

    SettingsProvider(Lazy holder) {
        this.holder = holder;
    }

    public final Settings createSettings() {
        return new Settings(holder);
    }
}
