/*
 * Removes one word: a modified word is deleted with undo and the outcome published, otherwise the
 * words interactor fetches it.
 */
package app.addword.model

import app.feature.learn.emitEvent

class RemoveWordJob(
    private val model: DefListModelImp,
    private val wordId: Long,
) {

    suspend operator fun invoke() {
        // A null answer counts as unmodified and takes the fetch branch.
        if (model.repo.isWordModified(wordId) == true) {
            model.wordRemovedEvents.emitEvent(
                with(model) { listOf(wordId).deleteWithUndo() }
            )
        } else {
            model.wordsInteractor.fetchWords(listOf(wordId))
        }
    }
}
