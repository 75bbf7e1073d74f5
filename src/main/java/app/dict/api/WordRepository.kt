/*
 * Declares the repository's operations. It has lookups and flows of words, notes and kits,
 * per-word edits, and definition lookups by lemma with an optional definition language. Batch
 * changes return a suspending function to run later. Words are added from TranslationSource
 * values, built either from plain text or from a Def.
 */
package app.dict.api

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ru.dravalia.vocup.data.api.Def
import ru.dravalia.vocup.data.api.Kit
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Trans
import ru.dravalia.vocup.data.api.Word

interface WordRepository {
    suspend fun getWordsWithNotes(wordIds: Collection<Long>): List<Pair<Word, Note>>

    fun observeWord(wordId: Long): Flow<Word?>

    fun observeWordsByLemmas(lemmas: Collection<String>): Flow<List<Word>>

    fun observeNote(id: Long): Flow<Note?>

    /**
     * Returns a function.
     */
    suspend fun deleteWordsWithProgress(wordIds: Collection<Long>): suspend (Int) -> Unit

    /**
     * Takes a capacity alongside the sources, and the returned function takes no argument, unlike
     * the Int one that deleteWordsWithProgress returns.
     */
    suspend fun addWords(items: Collection<TranslationSource>, capacity: Int): suspend () -> Unit

    suspend fun setWordLevel(wordId: Long, level: Int)

    /**
     * Returns a function.
     */
    suspend fun setWordsLearned(wordIds: Collection<Long>, isLearned: Boolean): suspend () -> Unit

    suspend fun isWordModified(wordId: Long): Boolean?

    suspend fun addTrans(wordId: Long, text: String)

    suspend fun updateNote(noteId: Long, text: String)

    suspend fun updateTransOrder(trans: List<Trans>)

    suspend fun updateTransText(transId: Long, text: String)

    suspend fun deleteTransByText(wordId: Long, text: String)

    suspend fun setLastTrained(wordId: Long, time: Long)

    suspend fun lookupDefinitionsForWords(lemmas: Collection<String>, defLang: Locale?): List<Def>

    suspend fun lookupDefinitions(lemmaLike: String, defLang: Locale?): List<Def>

    /**
     * The returned function may be null, so check it before running it.
     */
    suspend fun deleteTrans(transId: Long): (suspend () -> Unit)?

    fun observeKits(): Flow<List<Kit>>

    /**
     * The only member typed as a SharedFlow, so collectors share one upstream rather than each
     * starting their own.
     */
    fun observeAllWords(): SharedFlow<List<Word>>

    /**
     * A word is added either from plain text or from a dictionary definition.
     */
    sealed class TranslationSource {

        data class FromText(@JvmField val text: String) : TranslationSource()

        data class FromDefinition(@JvmField val def: Def) : TranslationSource() {
            // The label is "FromDef", not the class name.
            override fun toString() = "FromDef(def=$def)"
        }
    }
}
