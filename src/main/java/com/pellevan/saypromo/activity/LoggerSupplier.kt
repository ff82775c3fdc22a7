package com.pellevan.saypromo.activity

/**
 * Looks up the logger on every call instead of holding it.
 */
internal class LoggerSupplier(private val owner: AppComponent) : () -> Logger {
    /**
     * Calls createLogger on every invoke; nothing is kept between calls.
     */
    override fun invoke(): Logger = AppComponent.createLogger(owner)
}
