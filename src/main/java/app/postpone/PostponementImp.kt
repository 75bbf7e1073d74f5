/*
 * A gate for postponed transitions. release arms it; once armed, awaitTransition suspends its
 * callers, and complete resumes and forgets every waiting caller, then disarms it. While it is
 * unarmed, awaitTransition returns at once and complete does nothing.
 */
package app.postpone

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PostponementImp() : PostponedTransition {

    private val continuations = mutableSetOf<Continuation<Unit>>()
    var ready: Boolean = false
        private set

    /**
     * Блокировка транзакции.
     */
    override fun release() {
        ready = true
    }

    /**
     * Завершение транзакции.
     */
    override fun complete() {
        if (!ready) {
            return
        }
        continuations.forEach {
            it.resume(Unit)
        }
        continuations.clear()
        ready = false
    }

    /**
     * Suspend функция. Возвращает управление, когда транзакция будет завершена.
     */
    override suspend fun awaitTransition() {
        if (!ready) {
            return
        }
        return suspendCancellableCoroutine { cont ->
            continuations.add(cont)
            // A cancelled waiter is removed so that complete does not resume it.
            cont.invokeOnCancellation {
                continuations.remove(cont)
            }
        }
    }

}
