/*
 * Declares the word store's operations. It offers suspending reads and writes keyed by a word,
 * note or translation id, flows of a single word or note that may carry null, and batch writes
 * that return a suspending function for the caller to keep and run later.
 */
package app.data.imp.db

import kotlinx.coroutines.flow.Flow
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Word

interface WordDao {

    /**
     * Input for insertWords. Every field except prons must be non-null.
     */
    data class AddWordDto(
        @JvmField val text: String,
        @JvmField val trans: List<String>,
        @JvmField val prons: String?,
        @JvmField val note: String,
    )

    suspend fun updateNoteText(noteId: Long, text: String)

    suspend fun updateTransText(transId: Long, text: String)

    suspend fun deleteTransByText(wordId: Long, text: String)

    suspend fun updateWordProgress(wordId: Long, progress: Int)

    fun observeWord(wordId: Long): Flow<Word?>

    fun observeNote(wordId: Long): Flow<Note?>

    suspend fun countWords(): Int

    /**
     * The result is a nullable Boolean, so a caller has three outcomes to handle, not just yes and
     * no.
     */
    suspend fun existsWord(wordId: Long): Boolean?

    fun observeWordsByText(texts: Collection<String>): Flow<List<Word>>

    suspend fun addTrans(wordId: Long, text: String)

    suspend fun updateLastTrained(wordId: Long, time: Long)

    // Returns an undo action
    suspend fun deleteWords(wordIds: Collection<Long>): suspend () -> Unit

    /**
     * setWordsLearning, deleteTrans and insertWords share deleteWords' result type.
     */
    suspend fun setWordsLearning(wordIds: Collection<Long>, isLearning: Boolean): suspend () -> Unit

    suspend fun loadWordsWithNotes(wordIds: Collection<Long>): List<Pair<Word, Note>>

    /**
     * Unlike the other batch writes, its returned function may be null, so callers must check
     * before running it.
     */
    suspend fun deleteTrans(transId: Long): (suspend () -> Unit)?

    suspend fun insertWords(words: Collection<AddWordDto>): suspend () -> Unit

    suspend fun updateTransOrders(transIdsToOrders: List<Pair<Long, Long>>)
}
