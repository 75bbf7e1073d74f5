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

    suspend fun updateWordText(wordId: Long, text: String)

    suspend fun updateWordPronunciation(wordId: Long, prons: String)

    suspend fun updateWordNote(wordId: Long, note: String)

    suspend fun updateWordStatus(wordId: Long, status: Int)

    fun observeWord(wordId: Long): Flow<Word?>

    fun observeNote(wordId: Long): Flow<Note?>

    suspend fun countWords(): Int

    suspend fun existsWord(wordId: Long): Boolean?

    fun observeWordsByText(texts: Collection<String>): Flow<List<Word>>

    /**
     * This one takes the new translation text; updateWordTrans below takes a translation row id
     * instead.
     */
    suspend fun updateWordTranslation(wordId: Long, translation: String)

    suspend fun updateWordTrans(wordId: Long, translationId: Long)

    // Returns an undo action
    suspend fun deleteWords(wordIds: Collection<Long>): suspend () -> Unit

    /**
     * removeWords, deleteWordTrans and insertWords share deleteWords' result type.
     */
    suspend fun removeWords(wordIds: Collection<Long>, removeFromSets: Boolean): suspend () -> Unit

    suspend fun loadWordsWithNotes(wordIds: Collection<Long>): List<Pair<Word, Note>>

    suspend fun deleteWordTrans(wordId: Long): (suspend () -> Unit)?

    suspend fun insertWords(words: Collection<AddWordDto>): suspend () -> Unit

    suspend fun moveWords(wordIdsToTransIds: List<Pair<Long, Long>>)
}
