/*
 * Saves one translation source through the words interactor and forwards only a Result.Limit
 * outcome to the model's limit events; other outcomes are dropped.
 */
package app.addword.model

import app.dict.api.WordRepository
import app.feature.iab.Result
import app.feature.learn.emitEvent

internal class SaveWordsJob(
    private val model: DefListModelImp,
    private val request: WordRepository.TranslationSource,
) {

    suspend operator fun invoke() {
        when (val res = model.wordsInteractor.addWords(listOf(request))) {
            is Result.Limit -> {
                model.limitEvents.emitEvent(res)
            }
            else -> {
            }
        }
    }
}
