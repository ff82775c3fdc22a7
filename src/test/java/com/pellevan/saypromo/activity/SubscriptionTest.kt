/*
 * Fixes the order in which a subscription handles events. On start and on every dispatch, the
 * reducer runs first, and the notifier then receives the event together with the state as it was
 * before that reduce. The reducer counts events from zero, so the first notification sees the
 * Start placeholder, printed as "start", and the second sees a count of 1.
 */
package com.pellevan.saypromo.activity

import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionTest {
    private object Start : InitialState
    private class Counted(val count: Int)

    @Test
    fun dispatchReducesThenNotifiesWithTheOldState() {
        val seen = mutableListOf<String>()
        val reducer = object : StateReducer {
            override fun reduce(state: Any?, event: Event): Any {
                seen.add("reduce ${event.javaClass.simpleName}")
                return Counted(((state as? Counted)?.count ?: 0) + 1)
            }
        }
        val notifier = object : StateNotifier {
            override fun onStateChanged(subscription: Subscription, event: Event, oldState: Any?) {
                seen.add("notify ${event.javaClass.simpleName} after ${(oldState as? Counted)?.count ?: "start"}")
            }
        }
        val subscription = SubscriptionFactory.create(reducer, notifier, Start)
        /**
         * start takes the first event itself, and that event is reduced and notified the same way
         * as a dispatched one.
         */
        subscription.start(InitializationCallback())
        subscription.dispatch(CloseEvent())
        assertEquals(
            listOf(
                "reduce InitializationCallback", "notify InitializationCallback after start",
                "reduce CloseEvent", "notify CloseEvent after 1",
            ),
            seen,
        )
    }
}
