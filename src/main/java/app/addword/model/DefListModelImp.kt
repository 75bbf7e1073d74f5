/*
 * Turns a stream of definition lookup states into the list entries, loading flag, bulk actions and
 * language choice that a word-adding screen observes, and carries out the add, remove and
 * translation edits made on those entries. The incoming state flow is deduplicated, mapped on
 * Dispatchers.Default by DefResultsCollector and shared in the given scope. LoadingFlow and
 * DefinitionsFlow both read that single shared flow, which is built on first access. Single-word
 * edits go to SaveWordsJob, RemoveWordJob or the repository, while bulk add and remove report
 * their outcome through event channels.
 */
package app.addword.model

import app.dict.api.LanguageCodes
import app.dict.api.WordRepository
import app.dict.api.WordRepository.TranslationSource
import app.addword.model.ListEntry.DictEntry
import app.addword.model.ListEntry.LocalEntry
import app.addword.model.ListEntry.NewEntry
import app.addword.model.ListEntry.SavedEntry
import app.feature.iab.Result
import app.feature.iab.WordsRepository
import app.feature.learn.createEventChannel
import app.feature.learn.emitEvent
import app.feature.learn.getFirstValue
import app.feature.learn.launchCoroutineAction
import app.feature.learn.launchWithEvent
import app.feature.learn.stateInScope
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.Locale
import ru.dravalia.vocup.data.api.Def
import ru.dravalia.vocup.data.api.Word

/**
 * The scope hosts the shared flows and the coroutines that the action methods launch.
 */
class DefListModelImp(
    internal val repo: WordRepository,
    private val settings: SettingsStore,
    internal val wordsInteractor: WordsRepository,
    private val scope: CoroutineScope,
    private val defStateFlow: Flow<DefListState>,
) : DefListModel {

    /**
     * The states pass through distinctUntilChanged, so Results, being a data class, is dropped
     * when its content equals the previous one, while the two objects compare by identity.
     */
    sealed class DefListState {
        object LoadingState : DefListState()

        object EmptyState : DefListState()

        data class Results(
            val defs: List<Def>,
            val locale: Locale?,
            val inputList: List<Input>,
        ) : DefListState()
    }

    data class ItemResults(
        val items: List<ListEntry>?,
    )

    data class Input(
        val text: String,
        val tag: Any? = null,
    )

    /**
     * distinctUntilChanged runs before transformLatest so an equal state does not restart the
     * collector; a new distinct state cancels the work still running for the older one.
     */
    private val defLazy = lazy {
        defStateFlow
            .distinctUntilChanged()
            .transformLatest(DefResultsCollector(this))
            .flowOn(Dispatchers.Default)
            .stateInScope(scope)
    }

    /**
     * These two are internal, so other code in the module can emit on them; the two private
     * channels below are fed only by removeAll and addAll.
     */
    internal val wordRemovedEvents = createEventChannel<() -> Unit>()
    internal val limitEvents = createEventChannel<Result.Limit>()
    private val wordsRemovedEvents = createEventChannel<() -> Unit>()
    private val wordsAddedEvents = createEventChannel<() -> Unit>()

    /**
     * Loading reads the shared state as it is, while items first drops its null values.
     */
    private val loadingLazy = lazy {
        LoadingFlow(defLazy.value).stateInScope(scope)
    }
    private val itemsLazy = lazy {
        DefinitionsFlow(defLazy.value.filterNotNull()).stateInScope(scope)
    }

    override val onWordsRemoved: Channel<() -> Unit>
        get() = wordsRemovedEvents

    override val items: SharedFlow<List<ListEntry>?>
        get() = itemsLazy.value

    override val onLimitExceeded: Channel<Result.Limit>
        get() = limitEvents

    override val loading: SharedFlow<Boolean>
        get() = loadingLazy.value

    override val onWordRemoved: Channel<() -> Unit>
        get() = wordRemovedEvents

    override val langConfig: Flow<LangConfig>
    override val onWordsAdded: Channel<() -> Unit>
        get() = wordsAddedEvents
    override val listActions: SharedFlow<ListActions>

    /**
     * This block must stay below itemsLazy, because reading items here forces itemsLazy and,
     * through it, defLazy; placed earlier, those fields would not yet be set.
     */
    init {
        listActions = items
            .transformLatest { result ->
                val actions = when {
                    // The first flag is set when something can be added and the second when
                    // something can be removed, matching what addAll and removeAll pick. For
                    // example, [NewEntry] gives (true, false), and [DictEntry, LocalEntry] gives
                    // (true, true).
                    result.isNullOrEmpty() -> ListActions(false, false)
                    else -> ListActions(
                        result.any { it is DictEntry }
                                || result.any { it is NewEntry },
                        result.any { it is SavedEntry }
                                || result.any { it is LocalEntry },
                    )
                }
                emit(actions)
            }
            .distinctUntilChanged()
            .stateInScope(scope)

        // The locale list is fixed, so a new LangConfig comes only when languageFlow emits a new
        // selection.
        langConfig = settings.languageFlow
            .map { selectedLocale ->
                val locales = LanguageCodes.LOCALES
                LangConfig(locales, selectedLocale)
            }
            .stateInScope(scope)
    }

    override fun addDict(item: DictEntry) {
        val source = TranslationSource.FromDefinition(item.def)
        scope.launch { SaveWordsJob(this@DefListModelImp, source)() }
    }

    override fun removeAll() {
        scope.launchWithEvent(wordsRemovedEvents) {
            // Without a current list, the block returns null instead of an undo action.
            val result = items.getFirstValue() ?: return@launchWithEvent null
            // Only saved and local entries carry a stored word id. For example, [SavedEntry id 4,
            // DictEntry, LocalEntry id 9] yields [4, 9].
            val ids = result.mapNotNull {
                when (it) {
                    is SavedEntry -> it.wordId
                    is LocalEntry -> it.wordId
                    else -> null
                }
            }
            // The undo action built here is what launchWithEvent receives as the block's result.
            return@launchWithEvent ids.deleteWithUndo()
        }
    }

    override fun addAll() {
        scope.launch {
            val result = items.getFirstValue() ?: return@launch
            // Dictionary entries are added from their definition and new ones from their text;
            // saved and local entries are skipped since they are already stored.
            val sources = result.mapNotNull {
                when (it) {
                    is DictEntry -> TranslationSource.FromDefinition(it.def)
                    is NewEntry -> TranslationSource.FromText(it.text)
                    else -> null
                }
            }
            // Success goes to onWordsAdded and a limit result to onLimitExceeded. Any other result
            // emits nothing.
            wordsInteractor.addWords(sources).let { result ->
                when (result) {
                    is Result.Success -> wordsAddedEvents.emitEvent(launchCoroutineAction(result.value))
                    is Result.Limit -> limitEvents.emitEvent(result)
                    else -> return@launch
                }
            }

        }
    }

    override fun updateTranslation(trans: TransItem, def: SavedEntry) {
        scope.launch {
            // A saved translation is deleted by its text; any other is added.
            when (trans.saved) {
                true -> repo.deleteTransByText(def.wordId, trans.text)
                false -> repo.addTrans(def.wordId, trans.text)
            }
        }
    }

    /**
     * Saved and local entries are removed by the same job, keyed only by word id.
     */
    override fun removeSaved(item: SavedEntry) {
        scope.launch { RemoveWordJob(this@DefListModelImp, item.wordId)() }
    }

    override fun addNew(newWord: NewEntry) {
        val source = TranslationSource.FromText(newWord.text)
        scope.launch { SaveWordsJob(this@DefListModelImp, source)() }
    }

    override fun removeLocal(item: LocalEntry) {
        scope.launch { RemoveWordJob(this@DefListModelImp, item.wordId)() }
    }

    override fun setLanguage(locale: Locale?) {
        settings.setLanguage(locale)
    }

    // Maps a definition to a saved entry when the word already exists, otherwise to a dictionary entry
    fun buildItem(def: Def, targetLang: Locale?, words: Map<String, Word>): ListEntry {
        // Lookup uses the lowercased text, so "Apple" matches only if the map key is "apple".
        val word = words[def.text.lowercase(Locale.ROOT)]
        val item = if (word != null) {
            // Translation flags are built only when a target language is set; otherwise the saved
            // entry gets null. For example, definition translations [manzana, poma] with saved
            // {manzana} give [(manzana, true), (poma, false)].
            val translated = targetLang?.let {
                val savedTranslations = word.trans.map { it.text }.toSet()
                def.trans.map { TransItem(it, savedTranslations.contains(it)) }
            }
            SavedEntry(def.text, word.id, translated)
        } else {
            // The last argument records whether a target language was chosen.
            DictEntry(def.text, def, targetLang != null)
        }
        return item
    }

    /**
     * As a member extension, this can only be called inside this model; removeAll passes its
     * result on as the undo action.
     */
    internal suspend fun List<Long>.deleteWithUndo(): () -> Unit {
        // The words are deleted before the undo job is built, so the job receives their undo together
        // with this model.
        val undo = wordsInteractor.fetchWords(this)
        return launchCoroutineAction(DeleteWordsWithUndoJob(undo, this@DefListModelImp))
    }
}
