/*
 * Drives a definition list from typed text: setText feeds a state flow that is normalized, paired
 * with the current language and looked up, and the resulting states go to DefListModelImp.
 */
package app.addword.model

import app.addword.model.DefListModelImp.DefListState
import app.dict.api.WordRepository
import app.feature.iab.WordsRepository
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class AddWordModelImpl(
    repo: WordRepository,
    settings: SettingsStore,
    wordsInteractor: WordsRepository,
    scope: CoroutineScope
) : EditableItem {

    private val textState = MutableStateFlow("")

    private val whitespaceRegex = "\\s+".toRegex()

    /**
     * Trimming and collapsing whitespace runs makes "  cat  " and "cat" the same input, so
     * distinctUntilChanged skips a repeat lookup.
     */
    private val inputFlow =
        textState.map { text ->
            text.trim().replace(whitespaceRegex, " ")
        }.distinctUntilChanged()

    override val model =
        DefListModelImp(
            repo, settings, wordsInteractor, scope,
            inputFlow
                .combine(settings.languageFlow) { input, locale ->
                    input to locale
                }
                .transformLatest { state ->
                    val (text, locale) = state
                    // An out-of-range length stops here with LoadingState, so no lookup is made
                    // for it.
                    if (text.length !in Limits.range) {
                        emit(DefListState.LoadingState)
                        return@transformLatest
                    }

                    emit(DefListState.EmptyState)
                    // Under transformLatest, a new keystroke during this 300 ms pause cancels it,
                    // so lookups run only once typing settles.
                    delay(300)
                    val defs = repo.lookupDefinitions(text, locale)
                    val inputs = listOf(DefListModelImp.Input(text, "edit_text"))
                    emit(DefListState.Results(defs, locale, inputs))
                }
        )

    override fun setText(text: String) {
        textState.value = text
    }
}
