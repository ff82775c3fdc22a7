/*
 * Fetches the advertising ID from the resolved source and passes it to onSuccess, discarding
 * exceptions thrown while reading or delivering it.
 */
package com.pellevan.saypromo.activity

import com.pellevan.saypromo.SayPromoAdvertisingIdCallback

internal suspend fun AdvertisingIdHolder.fetchAdvertisingId(callback: SayPromoAdvertisingIdCallback) {
    val source: AdvertisingIdSource = resolveSource()
    val value = source.fetchId()
    runCatching {
        callback.onSuccess(value.getId())
    }
}
