/*
 * Declares the word screen's state as shared flows of one word and its note. Channels deliver
 * one-off events and actions to run, and a handler exists for each user edit.
 */
package app.dictionary.model

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.SharedFlow
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Trans
import ru.dravalia.vocup.data.api.Word

/** The word screen's model: one word, its note, and the actions on them. */
interface WordModel {
    val word: SharedFlow<Word>
    val note: SharedFlow<Note>
    val wordGoneEvents: ReceiveChannel<Unit>
    val wordDeleteActions: ReceiveChannel<() -> Unit>
    val transDeleteActions: ReceiveChannel<() -> Unit>

    fun onAddTrans(text: String)

    fun onDeleteTrans(trans: Trans)

    fun onEditTrans(trans: Trans, newText: String)

    fun onEditNote(newText: String)

    fun onToggleLearn()

    /**
     * Takes the whole reordered list, not a single move.
     */
    fun onReorderTrans(orderedTrans: List<Trans>)

    fun onDeleteWord()
}
