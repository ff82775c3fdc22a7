package com.pellevan.saypromo.activity

/**
 * Returns the network client on every call.
 */
internal class NetworkInfoProvider(private val owner: AppComponent) : () -> NetworkClient {
    override fun invoke(): NetworkClient = AppComponent.createNetworkClient(owner)
}
