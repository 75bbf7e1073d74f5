package app.dictionary.model

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import ru.dravalia.vocup.data.api.Word

/** The dictionary list screen's model: the words, the selection and the results of its actions. */
interface DictModel {
    fun getWordItems(): Flow<List<WordItem>>

    fun getSelection(): Flow<SelectionState?>

    fun getDeleteEvents(): ReceiveChannel<SearchResult>

    fun getLearnEvents(): ReceiveChannel<WordEvent>

    fun onDeleteSelected()

    fun onSetLearnSelected(learned: Boolean)

    fun clearSelection()

    fun toggleSelection(wordItem: WordItem)

    fun selectAll()

    fun onRemove(word: Word)
}
