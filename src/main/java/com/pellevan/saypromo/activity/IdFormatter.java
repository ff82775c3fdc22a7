package com.pellevan.saypromo.activity;

import java.util.Locale;

public abstract class IdFormatter {
    /**
     * Trims and lower-cases a raw id. A null or blank id gives null.
     */
    public static final String format(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return null;
        }
        // Locale.ROOT so the lower-casing does not vary with the device locale.
        return raw.trim().toLowerCase(Locale.ROOT);
    }
}
