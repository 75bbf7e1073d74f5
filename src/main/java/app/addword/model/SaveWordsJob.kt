package app.addword.model

import app.dict.api.WordRepository
import app.feature.iab.Result
import app.feature.learn.emitEvent
import kotlinx.coroutines.CoroutineScope

internal class SaveWordsJob(
    private val model: DefListModelImp,
    private val request: WordRepository.TranslationSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The single request is wrapped in a list; only Result.Limit is reported, and other
        // outcomes are dropped.
        when (val res = model.wordsInteractor.addWords(listOf(request))) {
            is Result.Limit -> {
                model.removeAllEvents.emitEvent(res)
            }
            else -> {
            }
        }
    }
}
