/*
 * Checks small platform helpers built by their factories: a Base64 codec, device and screen facts,
 * storage directories and a mutable boolean flag. Each value is compared with what Android or
 * Robolectric reports for the test application.
 */
package com.pellevan.saypromo.activity

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun base64RoundTripsTextOnOneLine() {
        val codec = Base64CodecFactory.create()
        // Ten copies of text containing a two-byte character come to 140 bytes, which encode well
        // past the 76 characters at which Android's default Base64 wraps lines. The output must
        // still be a single line and decode back unchanged. "hi" encodes to "aGk=", with one
        // padding character.
        val text = "héllo, world ".repeat(10)
        val encoded = codec.encode(text)
        assertFalse(encoded.contains("\n"))
        assertEquals(text, codec.decode(encoded))
        assertEquals("aGk=", codec.encode("hi"))
    }

    @Test
    fun platformInfoGivesTheDevicesFactsAndScreenSize() {
        val info = PlatformInfoFactory.create(app)
        assertEquals(Build.VERSION.SDK_INT, info.sdkVersion)
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, info.deviceModel)
        assertEquals("android", info.platformName)
        val metrics = app.resources.displayMetrics
        assertEquals(metrics.widthPixels, info.screenSize.width)
        assertEquals(metrics.heightPixels, info.screenSize.height)
        // The default locale changes after info was created, so locale must be read at call time.
        // A locale with only a country gives "US".
        Locale.setDefault(Locale("", "US"))
        assertEquals("US", info.locale)
    }

    @Test
    fun storageDirsAndSyncFlag() {
        val dirs = StorageDirsFactory.create(app)
        assertEquals(app.cacheDir, dirs.cacheDir)
        assertEquals(app.filesDir, dirs.filesDir)
        assertEquals(app.externalCacheDir, dirs.externalCacheDir)

        val flag = SyncFlagFactory.create()
        // A new flag starts false.
        assertFalse(flag.value)
        flag.value = true
        assertTrue(flag.value)
    }
}
