package com.pellevan.saypromo.activity;

import android.content.Context;

public abstract class ComponentHolder {
    private static final Object lock = new Object();

    private static volatile AppComponent component;

    /**
     * Double-checked lazy singleton. The second read inside the lock stops two threads from each
     * creating a component, and the volatile field lets no thread see a half-built one.
     */
    public static final AppComponent getComponent(Context context) {
        AppComponent result = component;
        if (result == null) {
            synchronized (lock) {
                result = component;
                if (result == null) {
                    // The application context is stored, whatever context the caller passes.
                    Context applicationContext = context.getApplicationContext();
                    component = result = new AppComponent(applicationContext);
                }
            }
        }

        return result;
    }
}
