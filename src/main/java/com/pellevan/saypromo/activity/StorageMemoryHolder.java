package com.pellevan.saypromo.activity;

import kotlin.reflect.KProperty;

/**
 * A lazy value. Kotlin reads it with "by" where the value is an AvailableStorageMemory.
 */
public interface StorageMemoryHolder {
    AvailableStorageMemory getValue(Object thisRef, KProperty<?> property);
}
