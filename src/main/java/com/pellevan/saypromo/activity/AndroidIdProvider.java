/*
 * Supplies a device id string. A value set through setCachedId takes priority; otherwise each call
 * reads the id from the lazily built AndroidId and passes it through IdFormatter. One lock guards
 * the cached value, so sets and gets on different threads see each other's writes.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public final class AndroidIdProvider implements AndroidIdSource {
    private final Lazy holder;

    private String cachedId;
    private final Object lock;

    AndroidIdProvider(Lazy holder) {
        this.holder = holder;
        this.lock = new Object();
    }

    private final AndroidId getAndroidId() {
        return (AndroidId)holder.getValue();
    }

    /**
     * Once a non-null value is set, getId returns it from then on. Setting null brings back the
     * read-and-format path.
     */
    public final void setCachedId(String id) {
        synchronized (lock) {
            cachedId = id;
        }
    }

    public final String getId() {
        synchronized (lock) {
            String id = cachedId;
            if (id == null) {
                // Runs on every call while nothing is cached, because the computed id is not
                // stored back into cachedId.
                String formatted = IdFormatter.format(((AndroidIdReader)(getAndroidId())).read());
                // A null from the formatter becomes the literal text "null", so callers never
                // receive a Java null.
                id = (formatted != null) ? formatted : "null";
            }
            return id;
        }
    }
}
