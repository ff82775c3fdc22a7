/*
 * Static factory that builds StorageDirs from the given Context.
 */
package com.pellevan.saypromo.activity;

import android.content.Context;

public abstract class StorageDirsFactory {
    public static final StorageDirs create(Context context) {
        return new StorageDirs(context);
    }
}
