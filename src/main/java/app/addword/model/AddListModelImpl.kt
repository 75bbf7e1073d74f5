/*
 * Feeds DefListModelImp a state flow for a fixed word list, redoing the definition lookup for
 * every language the settings emit.
 */
package app.addword.model

import app.addword.model.DefListModelImp.DefListState
import app.dict.api.WordRepository
import app.feature.iab.WordsRepository
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

internal class AddListModelImpl(
    override val title: String,
    inputList: List<String>,
    private val repo: WordRepository,
    settings: SettingsStore,
    wordsInteractor: WordsRepository,
    scope: CoroutineScope
) : ListItem {

    /**
     * Each new locale first emits EmptyState; transformLatest cancels a lookup still running for
     * the previous locale, so stale results never arrive.
     */
    private val stateFlow =
        settings
            .languageFlow
            .transformLatest { locale ->
                emit(DefListState.EmptyState)
                val defs = repo.lookupDefinitionsForWords(inputList, locale)
                val inputs = inputList.map { DefListModelImp.Input(it) }
                emit(DefListState.Results(defs, locale, inputs))
            }

    override val model =
        DefListModelImp(repo, settings, wordsInteractor, scope, stateFlow)
}
