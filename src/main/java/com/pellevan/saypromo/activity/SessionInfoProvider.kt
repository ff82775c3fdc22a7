/*
 * Asks AppComponent for a session manager for the owner on each call.
 */
package com.pellevan.saypromo.activity

internal class SessionInfoProvider(private val owner: AppComponent) : () -> SessionManager {
    override fun invoke(): SessionManager = AppComponent.createSessionManager(owner)
}
