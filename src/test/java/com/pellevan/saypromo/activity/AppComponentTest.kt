/*
 * Checks that an activity and the application get the same AppComponent, bound to the application
 * context. It also checks that each of the component's Lazy fields, found by reflection, returns
 * the same object on a second read. It then checks that some lazies implement the interfaces their
 * users cast to, that settings() gives a new object each time while sharing one activity config,
 * and that the scope factory creates a JobScope.
 */
package com.pellevan.saypromo.activity

import android.app.Activity
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    /**
     * Collects every declared field of type Lazy, private ones included, keyed by field name.
     */
    private fun lazies(component: AppComponent): Map<String, Lazy<*>> =
        AppComponent::class.java.declaredFields
            .filter { it.type == Lazy::class.java }
            .associate { field -> field.isAccessible = true; field.name to field.get(component) as Lazy<*> }

    @Test
    fun oneComponentWhoseLaziesEachResolveOnceToTheTypesTheirUsersCastTo() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val component = ComponentHolder.getComponent(activity)
        assertSame(component, ComponentHolder.getComponent(RuntimeEnvironment.getApplication()))
        assertSame(RuntimeEnvironment.getApplication(), component.context)

        val lazies = lazies(component)
        assertTrue(lazies.size == 47)
        for ((name, lazy) in lazies) {
            val value = lazy.value
            // The field name serves as the failure message, so a lazy that builds a new object on
            // each read is named in the failure.
            assertSame(name, value, lazy.value)
        }
        assertTrue(component.schedulerLazy.value is WebViewHandler)
        assertTrue(component.downloaderLazy.value is WebViewHandler)
        val platformInfo = lazies.getValue("platformInfoLazy").value
        assertTrue(platformInfo is AdvertisingManager && platformInfo is AdvertisingIdSource)
        val storage = lazies.getValue("storageLazy").value
        assertTrue(storage is AndroidId && storage is AndroidIdReader)
        assertTrue(lazies.getValue("androidIdSourceLazy").value is AndroidIdProvider)

        val settings = component.settings().get()
        assertNotSame(settings, component.settings().get())
        settings.setActivityConfig(ActivityConfig(PromoAd.Web(PromoTestHost.webContent()), AdCallback { }, null))
        assertSame(settings.activityConfig(), component.settings().get().activityConfig())
        assertTrue(component.scopeFactory().get().create() is JobScope)
    }
}
