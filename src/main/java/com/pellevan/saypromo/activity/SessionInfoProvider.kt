package com.pellevan.saypromo.activity

/**
 * Reads the session store on every call.
 */
internal class SessionInfoProvider(private val owner: AppComponent) : () -> SessionInfo {
    override fun invoke(): SessionInfo = owner.sessionStore()
}
