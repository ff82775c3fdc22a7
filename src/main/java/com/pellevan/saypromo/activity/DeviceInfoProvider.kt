package com.pellevan.saypromo.activity

/**
 * Reads the device store on every call.
 */
internal class DeviceInfoProvider(private val owner: AppComponent) : () -> DeviceInfo {
    override fun invoke(): DeviceInfo = owner.deviceStore()
}
