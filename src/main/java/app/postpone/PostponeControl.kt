/*
 * A handle with a suspending awaitTransition and a release to let go.
 */
package app.postpone

interface PostponeControl {

    suspend fun awaitTransition()

    fun release()
}
