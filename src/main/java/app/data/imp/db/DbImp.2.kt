package app.data.imp.db

import android.database.DatabaseUtils
import androidx.room.Room
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.word.TransEntity
import app.model.word.WordWithTranslations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Trans
import ru.dravalia.vocup.data.api.Word
import ru.dravalia.vocup.data.imp.db.room.WordsDb

class DbImp(context: Context) : WordRepository {
    private val database = Room
        .databaseBuilder(context, WordsDb::class.java, DB_FILE)
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Serializes the writes below so a snapshot taken for undo and the change it reverses are not
     * interleaved with another write. Mutex is not reentrant, so an undo that takes the lock must
     * be run after the method returning it has finished.
     */
    private val mutex = Mutex()

    override suspend fun addWords(items: Collection<WordRepository.WordItem>): suspend () -> Unit {
        return mutex.withLock {
            // Ids are collected as words are inserted so undo deletes exactly these words.
            val ids = ArrayList<Long>(items.size)
            database.withTransaction {
                for (item in items) {
                    val wordId = database.wordDao().insertWord(item.text)
                    ids.add(wordId)
                    database.transDao().insert(item.trans.map { createTrans(it, wordId) })
                }
            }
            // Undo removes the words that were just added
            val undo: suspend () -> Unit = { deleteWordsById(ids) }
            undo
        }
    }

    override fun observeWords(): Flow<List<Word>> {
        return database.wordDao().observeAllWordEntities().map { list -> list.map { it.toWord() } }
    }

    override fun observeWord(id: Long): Flow<Word> {
        return database.wordDao().observeWord(id).map { it.toWord() }
    }

    override suspend fun isWordModified(id: Long): Boolean {
        return mutex.withLock {
            database.wordDao().isWordModified(id)
        }
    }

    override suspend fun deleteWords(ids: Collection<Long>): suspend () -> Unit {
        return mutex.withLock {
            // For ids [3, 7] this builds "in (3, 7)", shared by all three queries.
            val ids2 = ids.joinToString()
            val idsExpr = "in ($ids2)"

            // The rows are read before deleteWordsById so undo can reinsert them with their
            // original ids. Moving the delete above these reads would leave undo empty.
            val wordEntities = database.wordDao()
                .queryWordEntities(SimpleSQLiteQuery("select * from Words where id $idsExpr"))
            val translations = database.transDao()
                .queryTrans(SimpleSQLiteQuery("select * from Trans where wordId $idsExpr"))
            val notes = database.noteDao()
                .queryNotes(SimpleSQLiteQuery("select * from Notes where wordId $idsExpr"))

            deleteWordsById(ids)
            // Undo puts the removed rows back
            val undo: suspend () -> Unit = {
                database.withTransaction {
                    database.wordDao().insertWords(wordEntities)
                    database.transDao().insert(translations)
                    database.noteDao().insert(notes)
                }
            }
            undo
        }
    }

    override fun observeWordsByText(texts: Collection<String>): Flow<List<Word>> {
        // Each text is lowercased and quoted, so "It's" becomes 'it''s'. Matching against
        // lower(text) makes the lookup case-insensitive.
        val range = texts.joinToString(",") { DatabaseUtils.sqlEscapeString(it.toLowerCase()) }
        val query = """
            select * from Words where lower(text) in
            ($range)          
        """.trimIndent()
        return database.wordDao().observeWordEntities(SimpleSQLiteQuery(query))
            .map { list -> list.map { it.toWord() } }
    }

    override suspend fun getWordsWithNotes(ids: Collection<Long>): List<Pair<Word, Note>> {
        val ids2 = ids.joinToString(",")
        val query = """
            select * from Words where id in
            ($ids2)
        """.trimIndent()
        return database.wordDao().queryWordsWithNotes(SimpleSQLiteQuery(query))
            .map { item ->
                val word = item.toWord()
                // first() throws if a word has no note, so every requested id must have at least
                // one note. Only the first note is returned.
                val note = item.notes
                    .first()
                    .let { Note(it.id, it.text) }
                word to note
            }
    }

    override suspend fun updateNoteText(id: Long, text: String) {
        mutex.withLock {
            val wordId = database.noteDao().getWordId(id)
            // Edits to a note with no owning word are ignored.
            if (wordId != null) {
                runWordTransaction(wordId) {
                    database.noteDao().updateText(id, text)
                }
            }
        }
    }

    override suspend fun updateLearnStatus(ids: Collection<Long>, learned: Boolean): suspend () -> Unit {
        return mutex.withLock {
            runWordsTransaction(ids) { id ->
                database.wordDao().updateLearned(id, learned)
            }
            // Undo flips the same ids back and takes the lock itself when run.
            val undo: suspend () -> Unit = { updateLearnStatus(ids, !learned) }
            undo
        }
    }

    override suspend fun deleteTrans(wordId: Long, text: String) {
        mutex.withLock {
            runWordTransaction(wordId) {
                database.transDao().delete(wordId, text)
            }
        }
    }

    override suspend fun updateTransOrder(items: List<Pair<Long, Long>>) {
        mutex.withLock {
            if (items.isEmpty()) {
                return
            }
            // Pairs are (order, transId). The owning word is taken from the first translation
            // only, so all pairs are expected to belong to that word.
            val targetId = items.first().second
            val trans = database.transDao().getTrans(targetId)
                ?: return
            runWordTransaction(trans.wordId) {
                for ((order, transId) in items) {
                    database.transDao().updateOrder(transId, order)
                }
            }
        }
    }

    override suspend fun updateWordProgress(id: Long, progress: Int) {
        mutex.withLock {
            runWordTransaction(id) {
                database.wordDao().updateProgress(id, progress)
            }
        }
    }

    override suspend fun addTrans(wordId: Long, text: String) {
        mutex.withLock {
            runWordTransaction(wordId) {
                database.transDao().insert(createTrans(text, wordId))
            }
        }
    }

    override suspend fun updateLastTrained(id: Long, time: Long) {
        mutex.withLock {
            runWordTransaction(id) {
                database.wordDao().updateLastTrained(id, time)
            }
        }
    }

    override suspend fun deleteTrans(id: Long): (suspend () -> Unit)? {
        return mutex.withLock {
            // Returns no undo when the translation is already gone. The fetched row is kept so
            // undo restores it with its original id.
            val trans = database.transDao().getTrans(id) ?: return null
            runWordTransaction(trans.wordId) {
                database.transDao().delete(id)
            }
            // Undo inserts the removed translation again
            val undo: suspend () -> Unit = {
                runWordTransaction(trans.wordId) {
                    database.transDao().insert(trans)
                }
            }
            undo
        }
    }

    override suspend fun updateTransText(id: Long, text: String) {
        mutex.withLock {
            val trans = database.transDao().getTrans(id)
            if (trans != null) {
                runWordTransaction(trans.wordId) {
                    database.transDao().updateText(id, text)
                }
            }
        }
    }

    override suspend fun getWordsCount(): Int {
        return mutex.withLock {
            // count(*) always yields one row, so the first column of the first row is the count.
            database.openHelper.readableDatabase.query("select count(*) from Words").use { data ->
                data.moveToNext()
                data.getInt(0)
            }
        }
    }

    override fun observeNote(id: Long): Flow<Note> {
        return database.noteDao().observeNote(id).map { Note(it.id, it.text) }
    }

    suspend fun deleteWordsById(ids: Collection<Long>) {
        withContext(Dispatchers.IO) {
            database.wordDao().deleteWords(ids)
        }
    }

    suspend fun runWordTransaction(id: Long, action: suspend () -> Unit) {
        // The single id is wrapped in a list, and action ignores it.
        runWordsTransaction(listOf(id)) { action() }
    }

    suspend fun runWordsTransaction(ids: Collection<Long>, action: suspend (Long) -> Unit) {
        database.withTransaction {
            for (id in ids) {
                action(id)
            }
        }
    }

    fun WordWithTranslations.toWord(): Word {
        // Translations are ordered by their order field, which updateTransOrder sets.
        val translations = trans.sortedBy { it.order }.map { Trans(it.id, it.text) }
        return Word(
            word.id,
            word.text,
            translations,
            word.pron,
            word.progress,
            word.learned,
            word.lastTrained
        )
    }

    // New translation rows get id 0 so that Room assigns one
    private fun createTrans(text: String, wordId: Long): TransEntity {
        return TransEntity(0L, text, wordId, System.currentTimeMillis(), System.nanoTime())
    }

    companion object {
        private const val DB_FILE = "words.db"
    }
}
