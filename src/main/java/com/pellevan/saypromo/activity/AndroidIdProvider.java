package com.pellevan.saypromo.activity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class AndroidIdProvider implements AndroidIdSource {
    static final KProperty[] properties = {PropertyReferences.property(AndroidIdProvider.class, "androidId",
            "getAndroidId()Lcom/pellevan/saypromo/platform/AndroidId;", 0)};
    private final Lazy holder;

    private String cachedId;
    private final SyncLock lock;

    AndroidIdProvider(Lazy holder) {
        this.holder = holder;
        this.lock = new SyncLock();
    }

    private final AndroidId getAndroidId() {
        KProperty property = properties[0];
        return (AndroidId)holder.getValue();
    }

    /**
     * Passing null clears the cache, so the next getId reads the id again.
     */
    public final void setCachedId(String id) {
        synchronized (SyncLock.getMonitor(lock)) {
            cachedId = id;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * A set cached id wins. Otherwise the id is formatted on every call and not stored. A null
     * result becomes the literal text "null".
     */
    public final String getId() {
        synchronized (SyncLock.getMonitor(lock)) {
            String id = cachedId;
            if (id == null) {
                String host = IdFormatter.format(((AndroidIdReader)(getAndroidId())).read());
                id = (host != null) ? host : "null";
            }
            return id;
        }
    }
}
