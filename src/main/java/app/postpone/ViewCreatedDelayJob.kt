/*
 * Runs the observer's block, then waits its duration, and hands delay plus duration to
 * completeAfter as the total time.
 */
package app.postpone

import app.feature.learn.completeAfter
import kotlinx.coroutines.delay

internal suspend fun viewCreatedDelayJob(observer: PostponeObserver) {
    observer.postponement.completeAfter(observer.delayMs + observer.durationMs) {
        @Suppress("UNCHECKED_CAST")
        (observer.block as suspend () -> Unit).invoke()
        delay(observer.durationMs)
    }
}
