package com.pellevan.saypromo.activity

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Measures the time since its last cancel. A pausable timer does not count the time between
 * pause and resume.
 */
class PromoTimer(private val clock: TimeProvider, private val pausable: Boolean) {
    private var start = clock.now()
    /**
     * -1 means not paused; a value of zero or more is the clock time the pause began.
     */
    private var pausedAt = -1L

    fun cancel() {
        start = clock.now()
        pausedAt = -1L
    }

    fun pause() {
        // A non-pausable timer ignores pause; a second pause keeps the first pause time.
        if (pausable && pausedAt < 0) pausedAt = clock.now()
    }

    fun resume() {
        if (pausedAt >= 0) {
            // Moves start forward by the paused span: paused at 3000 and resumed at 5000 moves
            // start 2000 ms later.
            start += clock.now() - pausedAt
            pausedAt = -1L
        }
    }

    /**
     * The time counted so far.
     */
    fun remaining(): Duration = ((if (pausedAt >= 0) pausedAt else clock.now()) - start).milliseconds
}
