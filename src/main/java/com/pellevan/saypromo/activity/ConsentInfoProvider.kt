/*
 * Asks AppComponent for a settings store for the owner on each call.
 */
package com.pellevan.saypromo.activity

internal class ConsentInfoProvider(private val owner: AppComponent): () -> SettingsStore {
    override fun invoke(): SettingsStore = AppComponent.createSettingsStore(owner)
}
