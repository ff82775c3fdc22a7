package com.pellevan.saypromo.activity

/**
 * Reads the consent store on every call instead of caching it.
 */
internal class ConsentInfoProvider(private val owner: AppComponent): () -> Resource<ConsentInfo> {
    override fun invoke(): Resource<ConsentInfo> = owner.consentStore()
}
