/*
 * Tracks which dictionary words are selected and derives two views from the repository's word
 * stream combined with that selection: per-word items carrying a selected flag, and a summary of
 * the selection. User actions only change the shared selectedIds set, and both derived flows then
 * recompute. Bulk actions run in the supplied scope and report their outcome on the delete or
 * learn event channel.
 */
package app.dictionary.model

import app.dict.api.WordRepository
import app.feature.iab.WordsRepository
import app.feature.learn.createEventChannel
import app.feature.learn.getFirstValue
import app.feature.learn.launchCoroutineAction
import app.feature.learn.launchWithEvent
import app.feature.learn.stateInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import ru.dravalia.vocup.data.api.Word

class DictModelImp(
    private val repository: WordRepository,
    private val wordsInteractor: WordsRepository,
    private val scope: CoroutineScope
) : DictModel {

    /**
     * The single source of truth for selection; every selection method writes here.
     */
    private val selectedIds = MutableStateFlow<Set<Long>>(emptySet())

    private val wordItems = repository.observeAllWords()
        .combine(selectedIds) { words, ids ->
            words.map { WordItem(it, it.id in ids) }
        }
        .stateInScope(scope)

    private val selection = repository.observeAllWords()
        .combine(selectedIds) { words, ids ->
            if (ids.isEmpty()) return@combine null
            val selectedWords = words.filter { it.id in ids }
            val hasUnlearned = selectedWords.any { !it.isLearning }
            val hasLearned = selectedWords.any { it.isLearning }
            // This compares counts only, so it relies on every selected id being present in words;
            // for example, 5 words with 3 selected gives true.
            val hasUnselected = words.size != ids.size
            SelectionState(ids.size, hasUnlearned, hasLearned, hasUnselected)
        }
        .stateInScope(scope)

    private val deleteEvents = createEventChannel<SearchResult>()
    private val learnEvents = createEventChannel<WordEvent>()


    override fun getWordItems(): Flow<List<WordItem>> {
        return wordItems
    }

    override fun getSelection(): Flow<SelectionState?> {
        return selection
    }

    override fun getDeleteEvents(): ReceiveChannel<SearchResult> {
        return deleteEvents
    }

    override fun getLearnEvents(): ReceiveChannel<WordEvent> {
        return learnEvents
    }

    override fun onDeleteSelected() {
        // The ids are captured before clearing so the launched work acts on this snapshot, while
        // the UI loses the selection immediately.
        val ids = selectedIds.value
        selectedIds.value = emptySet()

        scope.launchWithEvent(deleteEvents) {
            SearchResult(ids.size, launchCoroutineAction(wordsInteractor.fetchWords(ids)))
        }
    }

    override fun onSetLearnSelected(learned: Boolean) {
        // If no items are available yet, the call does nothing and emits no event.
        val items = wordItems.getFirstValue() ?: return

        scope.launchWithEvent(learnEvents) {
            // only selected words whose learned state actually changes
            val selected = selectedIds.value
            // For example, with {1,2,3} selected, learned=true, and word 2 already learning, ids
            // become [1,3] and the event reports 2.
            val ids = items
                .filter { it.word.id in selected && it.word.isLearning != learned }
                .map { it.word.id }
            val result = launchCoroutineAction(repository.setWordsLearned(ids, learned))
            WordEvent(learned, ids.size, result)
        }
    }

    override fun clearSelection() {
        selectedIds.value = emptySet()
    }

    override fun toggleSelection(wordItem: WordItem) {
        val word = wordItem.word
        // The direction of the toggle follows the item's selected flag, not a lookup in the set.
        selectedIds.value =
            if (wordItem.selected) selectedIds.value - word.id
            else selectedIds.value + word.id
    }

    override fun selectAll() {
        val wordItems = wordItems.getFirstValue()
        // If there are no items, the elvis return leaves the current selection unchanged.
        selectedIds.value = wordItems?.map { it.word.id }?.toHashSet() ?: return
    }

    override fun onRemove(word: Word) {
        // Acts on one word regardless of selection, always reporting a count of 1.
        scope.launchWithEvent(deleteEvents) {
            SearchResult(1, launchCoroutineAction(wordsInteractor.fetchWords(listOf(word.id))))
        }
    }
}
