/*
 * Defers an advertising-id source held in a Lazy: nothing is built until resolveSource or refresh
 * first reads the lazy, and both then cast the same cached value. refresh forwards a Kotlin
 * suspending call, so its Continuation comes from a coroutine caller.
 */
package com.pellevan.saypromo.activity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AdvertisingManagerHolder implements Lifecycle, AdvertisingIdHolder {
    private final Lazy holder;

    AdvertisingManagerHolder(Lazy holder) {
        this.holder = holder;
    }

    private final AdvertisingManager getAdvertisingManager() {
        return (AdvertisingManager) holder.getValue();
    }

    @Override
    public final AdvertisingIdSource resolveSource() {
        return (AdvertisingIdSource) getAdvertisingManager();
    }

    public final Object refresh(Continuation completion) {
        Object result = ((AdvertisingIdSource)getAdvertisingManager()).refresh(completion);
        // Follows the Kotlin suspend convention. The COROUTINE_SUSPENDED marker is returned
        // untouched so the caller suspends, and any finished result is replaced by Unit, the
        // completed value of a call that returns nothing.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
