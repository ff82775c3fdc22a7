/*
 * Immutable Event carrying a single URL string, stored as given.
 */
package com.pellevan.saypromo.activity;

public final class UrlEvent implements Event {
    private final String url;

    public UrlEvent(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
