package com.pellevan.saypromo.activity;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Builds its value from the supplier on the first getValue, once, and keeps it.
 */
public final class StorageMemoryLazy implements StorageMemoryHolder {
    private final SyncLock lock = new SyncLock();
    private Function0<?> supplier;
    private Object value;

    StorageMemoryLazy(Function0<?> supplier) {
        this.supplier = supplier;
    }

    public final Object getValue() {
        synchronized (SyncLock.getMonitor(lock)) {
            if (supplier != null) {
                value = supplier.invoke();
                supplier = null;
            }
            return value;
        }
    }

    @Override
    public final AvailableStorageMemory getValue(Object thisRef, KProperty<?> property) {
        return (AvailableStorageMemory) getValue();
    }
}
