package app.postpone

import app.feature.learn.completeAfter
import kotlinx.coroutines.delay

internal suspend fun viewCreatedDelayJob(observer: PostponeObserver) {
    // The window covers the delay plus the block's running time.
    completeAfter(observer.target, observer.delayMs + observer.durationMs) {
        observer.block.invoke()
        // Keeps the job alive for durationMs after the block runs.
        delay(observer.durationMs)
    }
}
