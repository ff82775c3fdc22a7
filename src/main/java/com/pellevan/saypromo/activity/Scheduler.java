/*
 * Package-private pair of lazies that is also a WebViewHandler, as Downloader is;
 * SchedulerSupplier obtains one from AppComponent.createScheduler.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

/**
 * Holds the lazies it is given, unresolved.
 */
public final class Scheduler implements WebViewHandler {
    final Lazy requestQueueLazy;
    final Lazy schedulerSourceLazy;

    Scheduler(
            Lazy requestQueueLazy,
            Lazy schedulerSourceLazy
    ) {
        this.requestQueueLazy = requestQueueLazy;
        this.schedulerSourceLazy = schedulerSourceLazy;
    }
}
