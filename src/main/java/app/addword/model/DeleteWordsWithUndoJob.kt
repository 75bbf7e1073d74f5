package app.addword.model

import app.feature.iab.Result
import app.feature.learn.emitEvent

internal class DeleteWordsWithUndoJob(
    private val undo: suspend () -> Result<Unit>,
    private val model: DefListModelImp,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Only Result.Limit is forwarded to limitEvents; every other outcome is ignored.
        when (val result = undo()) {
            is Result.Limit ->
                model.limitEvents.emitEvent(result)
            else -> {
            }
        }
    }
}
