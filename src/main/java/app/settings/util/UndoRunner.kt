/*
 * Holds a suspending block; run calls it and discards its result.
 */
package app.settings.util

class UndoRunner(
        private val block: suspend () -> Any?
)
{
    suspend fun run() {
        block()
    }
}
