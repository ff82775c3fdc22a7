package com.pellevan.saypromo.activity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Coroutines of one activity. cancel stops the running ones and keeps the scope usable; close
 * ends it.
 */
class JobScope(dispatcher: CoroutineDispatcher) {
    /**
     * SupervisorJob, so one failing child cancels neither its siblings nor the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Cancels the children only, so launch still works afterwards.
     */
    fun cancel() = scope.coroutineContext.cancelChildren()

    /**
     * After close, launch gives jobs that are cancelled at once.
     */
    fun close() = scope.cancel()
}

/**
 * Makes the activity's scopes, on the main dispatcher.
 */
class CoroutineDispatchers(val io: CoroutineDispatcher, val main: CoroutineDispatcher) {
    /**
     * Each call gives a new scope on main; io is not used here.
     */
    fun create(): JobScope = JobScope(main)
}
