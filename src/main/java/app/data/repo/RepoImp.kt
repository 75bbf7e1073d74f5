/*
 * Implements a word repository that sends storage operations to a local word DAO and dictionary
 * lookups to a dictionary DAO. The full word list is collected once and shared, so every
 * subscriber sees the latest list without querying again. Bulk adds check a capacity limit against
 * the current word count before writing. Bulk adds, deletes and learned-state changes return
 * suspend actions for the caller to run later, and the delete action re-checks capacity first.
 * When words are added, senses for definition-backed items are fetched in one batch and turned
 * into bulleted note text.
 */
package app.data.repo

import app.dict.api.WordLimitException
import app.dict.api.WordRepository
import app.data.imp.db.DbImp
import app.data.imp.db.WordDao
import app.dict.db.DictionaryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import java.util.Locale
import ru.dravalia.vocup.data.api.Def
import ru.dravalia.vocup.data.api.Kit
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Trans
import ru.dravalia.vocup.data.api.Word

class RepoImp(
    private val db: WordDao,
    private val api: DictionaryDao,
) : WordRepository {

    /**
     * Scope on the default dispatcher in which the shared word stream is collected.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Requires the injected WordDao to be a DbImp, otherwise the cast throws during construction.
     * Sharing starts eagerly and replays the last list to late subscribers.
     */
    private val words = (db as DbImp)
        .observeWords()
        .shareIn(scope, SharingStarted.Eagerly, 1)

    /**
     * Cold flow: each collection calls getKits once and emits a single list, with no later
     * updates.
     */
    override fun observeKits(): Flow<List<Kit>> = flow {
        val kits = api.getKits()
        emit(kits)
    }

    override fun observeAllWords(): SharedFlow<List<Word>> = words

    override fun observeWord(id: Long): Flow<Word?> = db.observeWord(id)

    override suspend fun deleteTrans(id: Long): (suspend () -> Unit)? {
        return db.deleteTrans(id)
    }

    override fun observeNote(id: Long): Flow<Note?> = db.observeNote(id)

    override suspend fun addTrans(id: Long, text: String) {
        db.addTrans(id, text)
    }

    override suspend fun deleteTransByText(id: Long, text: String) {
        db.deleteTransByText(id, text)
    }

    override suspend fun updateNote(id: Long, text: String) {
        db.updateNoteText(id, text)
    }

    override suspend fun updateTransOrder(trans: List<Trans>) {
        // Pairs each translation id with an increasing timestamp
        trans.mapIndexed { i, w -> w.id to (System.nanoTime() + i) }.let {
            // Because nanoTime is read again for each element and i is added, later list positions
            // get strictly larger values, so the stored values follow the list order.
            db.updateTransOrders(it)
        }
    }

    override suspend fun updateTransText(id: Long, text: String) {
        db.updateTransText(id, text)
    }

    override suspend fun lookupDefinitions(lemma: String, lang: Locale?): List<Def> {
        return api.lookupDefinitions(lemma, lang)
    }

    override suspend fun lookupDefinitionsForWords(
        words: Collection<String>,
        lang: Locale?
    ): List<Def> {
        return api.lookupDefinitionsFor(words, lang)
    }

    override suspend fun addWords(
        items: Collection<WordRepository.TranslationSource>,
        capacity: Int
    ): suspend () -> Unit {
        val n = db.countWords()
        // For example, with n = 95 and capacity 100, six items give 101 and throw, while five
        // items give exactly 100 and are allowed.
        if (items.size + n > capacity) {
            throw WordLimitException(n, capacity)
        }
        return addWordsInner(items)
    }

    private suspend fun addWordsInner(
        items: Collection<WordRepository.TranslationSource>
    ): suspend () -> Unit {
        // Word ids of definition-backed items are gathered into a single getSenses call, which is
        // skipped when there are none. The senses are then grouped by word id for lookup per item.
        val senses = items
            .filterIsInstance<WordRepository.TranslationSource.FromDefinition>()
            .map { it.def.wordId }
            .takeIf { it.isNotEmpty() }
            ?.let { api.getSenses(it) }
            ?.groupBy { it.wordId }
            ?: emptyMap()

        val dtos = items.map { src ->
            when (src) {
                is WordRepository.TranslationSource.FromDefinition -> {
                    val s = senses[src.def.wordId]
                    // Each sense becomes a line such as "• text (pos)". An item with no senses
                    // gets an empty note.
                    val note = s?.joinToString("\n") {
                        buildString {
                            append("• ")
                            append(it.text)
                            append(" (")
                            append(it.pos)
                            append(')')
                        }
                    } ?: ""
                    WordDao.AddWordDto(
                        src.def.text,
                        src.def.trans,
                        src.def.prons,
                        note
                    )
                }

                is WordRepository.TranslationSource.FromText -> {
                    // Plain-text items are stored with no translations, no pronunciation and an
                    // empty note.
                    WordDao.AddWordDto(
                        src.text,
                        emptyList(),
                        null,
                        ""
                    )
                }
            }
        }

        // The action returned by insertWords is handed back to the caller unchanged.
        return db.insertWords(dtos)
    }

    override suspend fun isWordModified(wordId: Long): Boolean? {
        return db.existsWord(wordId)
    }

    override suspend fun deleteWordsWithProgress(ids: Collection<Long>): suspend (Int) -> Unit {
        // The deletion runs now. Only the undo is deferred, and it waits for a capacity supplied
        // at call time.
        val undo = db.deleteWords(ids)
        // The returned action checks the word limit before running the undo
        return { capacity ->
            val n = db.countWords()
            // For example, restoring 3 ids when 98 words exist and capacity is 100 gives 101, so
            // the method throws and undo is not run.
            if (ids.size + n > capacity) {
                throw WordLimitException(n, capacity)
            }
            undo()
        }
    }

    override suspend fun setWordLevel(id: Long, level: Int) {
        // Levels are clamped to 0..100, so -5 is stored as 0 and 150 as 100.
        db.updateWordProgress(id, level.coerceIn(0..100))
    }

    override suspend fun setWordsLearned(
        ids: Collection<Long>,
        isLearned: Boolean
    ): suspend () -> Unit {
        return db.setWordsLearning(ids, isLearned)
    }

    override suspend fun setLastTrained(wordId: Long, time: Long) {
        db.updateLastTrained(wordId, time)
    }

    override suspend fun getWordsWithNotes(ids: Collection<Long>): List<Pair<Word, Note>> {
        return db.loadWordsWithNotes(ids)
    }

    override fun observeWordsByLemmas(words: Collection<String>): Flow<List<Word>> {
        return db.observeWordsByText(words)
    }
}
