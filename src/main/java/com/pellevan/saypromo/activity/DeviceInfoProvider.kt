/*
 * Creates platform info from the owner's context on each call.
 */
package com.pellevan.saypromo.activity

internal class DeviceInfoProvider(private val owner: AppComponent) : () -> PlatformInfo {
    override fun invoke(): PlatformInfo = PlatformInfoFactory.create(owner.context)
}
