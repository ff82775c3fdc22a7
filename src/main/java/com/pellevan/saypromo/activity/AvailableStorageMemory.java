package com.pellevan.saypromo.activity;

/**
 * Free bytes at a path; null when they cannot be read.
 */
public interface AvailableStorageMemory {
    /**
     * Boxed Long so null can mean unreadable; unboxing it unchecked throws.
     */
    Long readAvailableBytes(String path);
}
