/*
 * Package-private pair of lazies, built outside the package through NetworkClientFactory.create;
 * its fields are final, so the pair is fixed once built.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class NetworkClient {
    final Lazy networkLazy;
    final Lazy downloaderDepLazy;

    NetworkClient(
            Lazy networkLazy,
            Lazy downloaderDepLazy
    ) {
        this.networkLazy = networkLazy;
        this.downloaderDepLazy = downloaderDepLazy;
    }
}
