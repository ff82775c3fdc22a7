/*
 * Robolectric tests of the advertising id and the Android id provider, driven by writing
 * Settings.Secure.ANDROID_ID. They check that ids come back trimmed and lowercased, that a holder
 * keeps the value it read until a refresh, and that a cached id overrides the device id until it
 * is cleared to null.
 */
package com.pellevan.saypromo.activity

import android.provider.Settings.Secure
import com.pellevan.saypromo.SayPromoAdvertisingIdCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdvertisingIdTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = ComponentHolder.getComponent(app)

    private fun deviceId(id: String?) = Secure.putString(app.contentResolver, Secure.ANDROID_ID, id)

    private fun fetch(holder: AdvertisingManagerHolder): String? {
        var received: String? = null
        // The fetch relies on the callback running before runBlocking returns; otherwise it
        // returns null.
        runBlocking { holder.fetchAdvertisingId(SayPromoAdvertisingIdCallback { received = it }) }
        return received
    }

    @Test
    fun advertisingIdIsTheDevicesIdAndRefreshKeepsItsCurrentValue() {
        deviceId("9774D56D682E549C")
        val holder = AppComponent.createAdvertisingManagerHolder(component)
        assertEquals("9774d56d682e549c", fetch(holder))

        // This refresh happens before the id changes, so the next fetch still gives the old value;
        // only the second refresh picks up 1111.
        runBlocking { holder.refresh() }
        deviceId("1111")
        assertEquals("9774d56d682e549c", fetch(holder))
        runBlocking { holder.refresh() }
        assertEquals("1111", fetch(holder))
    }

    @Test
    fun androidIdProviderPrefersItsCachedIdUntilCleared() {
        val provider = AppComponent.createAndroidIdProvider(component)
        deviceId("  ABC123 ")
        assertEquals("abc123", provider.id)
        provider.setCachedId("cached")
        assertEquals("cached", provider.id)
        provider.setCachedId(null)
        assertEquals("abc123", provider.id)
        deviceId(null)
        // A null ANDROID_ID yields the string "null", not a null value.
        assertEquals("null", provider.id)
    }
}
