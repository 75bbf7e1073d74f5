/*
 * Implements WordDao on top of a Room WordsDb. Writes are serialized on one Mutex and run inside
 * Room transactions, and single-word changes go through runWordTransaction and
 * runWordsTransaction. Several writes return a suspend undo lambda. Callers invoke it later, after
 * the lock has been released. Observers wrap Room flows in small Flow and FlowCollector pairs that
 * map entities to API models through toWord.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.data.imp.db

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.word.NoteEntity
import app.model.word.TransEntity
import app.model.word.TransEntityText
import app.model.word.WordEntity
import app.model.word.WordWithTranslations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Trans
import ru.dravalia.vocup.data.api.Word
import ru.dravalia.vocup.data.imp.db.room.WordsDb

class DbImp(internal val database: WordsDb) : WordDao {

    /**
     * On a schema version change with no migration, fallbackToDestructiveMigration makes Room drop
     * and recreate the tables, so stored words are lost.
     */
    constructor(context: Context) : this(
        Room
            .databaseBuilder(context, WordsDb::class.java, DB_FILE)
            .fallbackToDestructiveMigration()
            .build()
    )

    /**
     * kotlinx Mutex is not reentrant, so code that already holds it must not call another method
     * here that locks it again. Undo lambdas run later, after the lock is released, which is why
     * restoreWordsCoroutine can take it itself.
     */
    internal val mutex = Mutex()

    override suspend fun insertWords(items: Collection<WordDao.AddWordDto>): suspend () -> Unit {
        return mutex.withLock {
            // The same list is passed into the transaction and captured by the undo lambda, so
            // undo works on whatever ids the list holds once the transaction finishes.
            val ids = ArrayList<Long>(items.size)
            database.withTransaction {
                addWordsTask(items, ids)
            }
            // Undo removes the words that were just added
            val undo: suspend () -> Unit = { deleteAddedWords(ids) }
            undo
        }
    }

    fun observeWords(): Flow<List<Word>> {
        return AllWordsFlow(database.wordDao().observeAllWordEntities(), this)
    }

    override fun observeWord(id: Long): Flow<Word?> {
        return WordFlow(database.wordDao().observeWordEntity(id), this)
    }

    /**
     * Returns whatever existsWordEntity returns, including null.
     */
    override suspend fun existsWord(id: Long): Boolean? {
        return mutex.withLock {
            database.wordDao().existsWordEntity(id)
        }
    }

    override suspend fun deleteWords(ids: Collection<Long>): suspend () -> Unit {
        return mutex.withLock {
            // With ids [3, 7] this builds "in (3, 7)", since joinToString defaults to ", ". The
            // same clause is reused for all three selects.
            val idsExpr = "in (${ids.joinToString()})"

            // Words, translations and notes are read before the delete so that the undo lambda can
            // write them back.
            val wordEntities = database.wordDao()
                .queryWordRows(SimpleSQLiteQuery("select * from Words where id $idsExpr"))
            val translations = database.transDao()
                .queryTrans(SimpleSQLiteQuery("select * from Trans where wordId $idsExpr"))
            val notes = database.noteDao()
                .queryNotes(SimpleSQLiteQuery("select * from Notes where wordId $idsExpr"))

            // Only the Words table is deleted here; see deleteWordsInnerCoroutine.
            deleteWordsById(ids)
            // Undo puts the removed rows back
            val undo: suspend () -> Unit = {
                restoreWordsCoroutine(wordEntities, translations, notes)
            }
            undo
        }
    }

    override fun observeWordsByText(texts: Collection<String>): Flow<List<Word>> {
        // Each text is passed through LowercaseSqlEscaper and the results are joined with commas,
        // then matched against lower(text) of each row.
        val range = texts.joinToString(",", transform = LowercaseSqlEscaper)
        val query = """
            select * from Words where lower(text) in
            ($range)          
        """.trimIndent()
        // Unlike the write methods, the observers and loadWordsWithNotes do not take the mutex.
        return WordsFlow(database.wordDao().observeWordEntitiesQuery(SimpleSQLiteQuery(query)), this)
    }

    override suspend fun loadWordsWithNotes(ids: Collection<Long>): List<Pair<Word, Note>> {
        val query = """
            select * from Words where id in
            (${ids.joinToString(",")})
        """.trimIndent()
        return database.wordDao().queryWordEntities(SimpleSQLiteQuery(query))
            .map { item ->
                val word = toWord(item)
                // Only the first note of each word is used. A word with no notes makes first()
                // throw NoSuchElementException.
                val note = item.notes
                    .first()
                    .let { Note(it.id, it.text) }
                word to note
            }
    }

    override suspend fun updateNoteText(noteId: Long, text: String) {
        mutex.withLock {
            // The owning word is looked up first, because runWordTransaction needs a word id. An
            // unknown noteId yields null and the call does nothing.
            val wordId = database.noteDao().getNoteWordId(noteId)
            if (wordId != null) {
                runWordTransaction(wordId) {
                    updateNoteTextAction(noteId, text)
                }
            }
        }
    }

    override suspend fun setWordsLearning(ids: Collection<Long>, isLearning: Boolean): suspend () -> Unit {
        // The task takes the lock itself.
        updateLearnStatusTask(ids, isLearning)
        // The undo runs this method again with the flag inverted. The undo it returns in turn is
        // discarded.
        val undo: suspend () -> Unit = { setWordsLearning(ids, !isLearning) }
        return undo
    }

    override suspend fun deleteTransByText(wordId: Long, text: String) {
        mutex.withLock {
            runWordTransaction(wordId) {
                deleteTransByTextCoroutine(wordId, text)
            }
        }
    }

    override suspend fun updateTransOrders(items: List<Pair<Long, Long>>) {
        mutex.withLock {
            if (items.isEmpty()) {
                // A non-local return from inside withLock still releases the lock, because
                // withLock unlocks in a finally block.
                return
            }
            // Pairs are (transId, order). The owning word is taken from the first translation
            // only, so all pairs are expected to belong to that word.
            val targetId = items.first().first
            val trans = database.transDao().getTrans(targetId)
                ?: return
            runWordTransaction(trans.wordId) {
                updateTransOrderAction(items)
            }
        }
    }

    override suspend fun updateWordProgress(id: Long, progress: Int) {
        mutex.withLock {
            runWordTransaction(id) {
                updateWordProgressCoroutine(id, progress)
            }
        }
    }

    override suspend fun addTrans(wordId: Long, text: String) {
        mutex.withLock {
            runWordTransaction(wordId) {
                addTransAction(text, wordId)
            }
        }
    }

    override suspend fun updateLastTrained(id: Long, time: Long) {
        mutex.withLock {
            runWordTransaction(id) {
                updateLastTrainedAction(id, time)
            }
        }
    }

    override suspend fun deleteTrans(transId: Long): (suspend () -> Unit)? {
        return mutex.withLock {
            // Returns null when the translation does not exist, so the caller gets no undo. The
            // entity is read before deletion so restoreTransTask can reinsert it.
            val trans = database.transDao().getTrans(transId) ?: return null
            runWordTransaction(trans.wordId) {
                deleteTransAction(transId)
            }
            // Undo inserts the removed translation again
            val undo: suspend () -> Unit = { restoreTransTask(trans) }
            undo
        }
    }

    override suspend fun updateTransText(transId: Long, text: String) {
        mutex.withLock {
            val trans = database.transDao().getTrans(transId)
            if (trans != null) {
                runWordTransaction(trans.wordId) {
                    updateTransTextCoroutine(transId, text)
                }
            }
        }
    }

    override suspend fun countWords(): Int {
        return mutex.withLock {
            // The count is read with a raw query on the readable database. count(*) always returns
            // one row, so moveToNext lands on it, and use closes the cursor.
            database.openHelper.readableDatabase.query("select count(*) from Words").use { data ->
                data.moveToNext()
                data.getInt(0)
            }
        }
    }

    override fun observeNote(id: Long): Flow<Note?> {
        return NoteFlow(database.noteDao().observeNote(id), this)
    }

    suspend fun deleteWordsById(ids: Collection<Long>) {
        // The raw SQLiteDatabase delete is a blocking call, so it is moved onto the IO dispatcher.
        withContext(Dispatchers.IO) {
            deleteWordsInnerCoroutine(ids)
        }
    }

    suspend fun runWordTransaction(id: Long, action: suspend () -> Unit) {
        // A single id becomes a one-element list, and the action is adapted to the per-id shape
        // through modifyWordAction.
        runWordsTransaction(listOf(id)) { modifyWordAction(it, action) }
    }

    suspend fun runWordsTransaction(ids: Collection<Long>, action: suspend (Long) -> Unit) {
        // All ids are handled inside one Room transaction, so a failure in any of them rolls back
        // the whole batch.
        database.withTransaction {
            modifyWordsAction(ids, action)
        }
    }

    fun toWord(item: WordWithTranslations): Word {
        val word = item.word
        // Translations are ordered by their order field, which updateTransOrders sets.
        val translations = item.translations.sortedWith(EntryOrderComparator).map { Trans(it.id, it.text) }
        return Word(
            word.wordId,
            word.text,
            translations,
            word.pronunciations,
            word.progress,
            word.isLearning,
            word.lastTrained
        )
    }

    // New translation rows get id 0 so that Room assigns one
    internal fun createTransEntity(text: String, wordId: Long): TransEntity {
        // Each new row is stamped with both a wall-clock millisecond time and a System.nanoTime
        // reading at creation.
        return TransEntity(0L, text, wordId, System.currentTimeMillis(), System.nanoTime())
    }

    private suspend fun updateTransTextCoroutine(id: Long, text: String) {
        database.transDao().updateTransText(TransEntityText(id, text))
    }

    private suspend fun deleteTransByTextCoroutine(wordId: Long, text: String) {
        database.transDao().deleteTransByWordAndText(wordId, text)
    }

    private suspend fun updateWordProgressCoroutine(id: Long, progress: Int) {
        database.wordDao().updateProgress(id, progress)
    }

    // Runs the three dao calls in one transaction while holding the mutex
    private suspend fun restoreWordsCoroutine(
        words: List<WordEntity>,
        trans: List<TransEntity>,
        notes: List<NoteEntity>,
    ) {
        // The lock is taken here because this runs from an undo lambda, outside the withLock of
        // deleteWords.
        mutex.withLock {
            // All three restores share one transaction, so a partial restore is rolled back.
            database.withTransaction {
                database.wordDao().insertOrReplaceWordEntities(words)
                database.transDao().insertTrans(trans)
                database.noteDao().updateNotes(notes)
            }
        }
    }

    // Deletes the rows of the given ids straight from the "Words" table
    private suspend fun deleteWordsInnerCoroutine(ids: Collection<Long>) {
        // For ids [3, 7] the selection is "id in (3,7)". It is passed with null bind args, so the
        // ids go into the SQL as text.
        val selection = "id in (${ids.joinToString(",")})"
        database.openHelper.writableDatabase.delete("Words", selection, null)
        // This write bypasses the Room DAOs, so the invalidation tracker is asked to re-check the
        // tables, letting observing flows see the deletion.
        database.invalidationTracker.refreshVersionsAsync()
    }


    /**
     * Maps each list emitted by Room to API Words through toWord and forwards it downstream.
     */
    private class WordsFlowCollector(
        private val collector: FlowCollector<List<Word>>,
        private val db: DbImp,
    ) : FlowCollector<List<WordWithTranslations>> {
        override suspend fun emit(value: List<WordWithTranslations>) {
            collector.emit(value.map { db.toWord(it) })
        }
    }

    /**
     * A cold flow: each collect starts a new collection of the Room upstream, wrapped in a fresh
     * collector.
     */
    private class WordsFlow(
        private val upstream: Flow<List<WordWithTranslations>>,
        private val db: DbImp,
    ) : Flow<List<Word>> {
        override suspend fun collect(collector: FlowCollector<List<Word>>) {
            upstream.collect(WordsFlowCollector(collector, db))
        }
    }

    /**
     * Performs the same mapping as WordsFlowCollector, but for the flow of every word.
     */
    private class AllWordsFlowCollector(
        private val collector: FlowCollector<List<Word>>,
        private val db: DbImp,
    ) : FlowCollector<List<WordWithTranslations>> {
        override suspend fun emit(value: List<WordWithTranslations>) {
            collector.emit(value.map { db.toWord(it) })
        }
    }

    /**
     * Wraps observeAllWordEntities, so it emits the full mapped list on each upstream emission.
     */
    private class AllWordsFlow(
        private val upstream: Flow<List<WordWithTranslations>>,
        private val db: DbImp,
    ) : Flow<List<Word>> {
        override suspend fun collect(collector: FlowCollector<List<Word>>) {
            upstream.collect(AllWordsFlowCollector(collector, db))
        }
    }

    private class WordFlowCollector(
        private val collector: FlowCollector<Word?>,
        private val db: DbImp,
    ) : FlowCollector<WordWithTranslations?> {
        /**
         * A null from upstream, meaning no row for the id, stays null, so observers see the word
         * disappear.
         */
        override suspend fun emit(value: WordWithTranslations?) {
            collector.emit(value?.let { db.toWord(value) })
        }
    }

    private class WordFlow(
        private val upstream: Flow<WordWithTranslations?>,
        private val db: DbImp,
    ) : Flow<Word?> {
        override suspend fun collect(collector: FlowCollector<Word?>) {
            upstream.collect(WordFlowCollector(collector, db))
        }
    }

    private class NoteFlowCollector(
        private val collector: FlowCollector<Note?>,
        private val db: DbImp,
    ) : FlowCollector<NoteEntity?> {
        override suspend fun emit(value: NoteEntity?) {
            // Keeps only the id and text of the note entity.
            collector.emit(value?.let { Note(it.id, it.text) })
        }
    }

    private class NoteFlow(
        private val upstream: Flow<NoteEntity?>,
        private val db: DbImp,
    ) : Flow<Note?> {
        override suspend fun collect(collector: FlowCollector<Note?>) {
            upstream.collect(NoteFlowCollector(collector, db))
        }
    }

    companion object {
        /**
         * The Room database file name, which is fixed for every instance built from a Context.
         */
        private const val DB_FILE = "words.db"
    }
}
