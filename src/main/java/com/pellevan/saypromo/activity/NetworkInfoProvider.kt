package com.pellevan.saypromo.activity

/**
 * Returns the permission checker as the network info.
 */
internal class NetworkInfoProvider(private val owner: AppComponent) : () -> NetworkInfo {
    override fun invoke(): NetworkInfo = owner.permissionChecker()
}
