package com.pellevan.saypromo.activity;

import android.content.Context;

public abstract class PlatformInfoFactory {
    /**
     * A new instance on every call, bound to the given context.
     */
    public static final PlatformInfo create(Context context) {
        return new PlatformInfo(context);
    }
}
