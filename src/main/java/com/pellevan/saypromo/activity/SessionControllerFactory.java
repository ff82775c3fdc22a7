/*
 * Public, static route to the package-private SessionController constructor; the abstract class
 * only hosts create.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;

public abstract class SessionControllerFactory {
    /**
     * Wraps the lazies without resolving them.
     */
    public static final SessionController create(
            Lazy jsonSourceLazy,
            Lazy platformInfoDepLazy,
            Lazy adLoaderLazy,
            Lazy configLoaderLazy,
            Lazy sessionDepLazy
    ) {
        // Same order as the constructor; five raw Lazy arguments let a swap compile.
        return new SessionController(
                jsonSourceLazy,
                platformInfoDepLazy,
                adLoaderLazy,
                configLoaderLazy,
                sessionDepLazy
        );
    }
}
