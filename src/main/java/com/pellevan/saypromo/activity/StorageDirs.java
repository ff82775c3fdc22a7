/*
 * Captures the app's cache, files and external cache directories once, at construction, and
 * returns those same File objects afterwards.
 */
package com.pellevan.saypromo.activity;

import android.content.Context;

import java.io.File;

public final class StorageDirs implements StorageDirsSource {
    private final File cacheDir;
    private final File filesDir;
    private final File externalCacheDir;

    public final File getExternalCacheDir() {
        return externalCacheDir;
    }

    public final File getCacheDir() {
        return cacheDir;
    }

    public final File getFilesDir() {
        return filesDir;
    }

    StorageDirs(Context context) {
        this.cacheDir = context.getCacheDir();
        this.filesDir = context.getFilesDir();
        // Context.getExternalCacheDir returns null when shared storage is unavailable, so this
        // field and its getter can be null.
        this.externalCacheDir = context.getExternalCacheDir();
    }
}
