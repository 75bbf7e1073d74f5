package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleCoroutineScope : CoroutineScope {
    abstract val lifecycle: Lifecycle

    /**
     * Cancelling the returned Job also cancels a block that is still waiting for the state.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
        }
    }

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block)
        }
    }

    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
        }
    }
}
