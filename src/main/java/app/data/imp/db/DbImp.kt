package app.data.imp.db

import androidx.room.withTransaction
import app.model.word.NoteEntity
import app.model.word.TransEntity
import app.model.word.TransEntityText
import app.model.word.WordEntity
import app.model.word.WordWithTranslations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Word
import ru.dravalia.vocup.data.imp.db.room.WordsDb

/**
 * Wraps WordsDb; the flow classes below turn its row types into Word and Note as each value is
 * emitted.
 */
class DbImp(private val database: WordsDb) {

    private val mutex = Mutex()





    private suspend fun updateTransTextCoroutine(id: Long, text: String) {
        database.transDao().updateTransText(TransEntityText(id, text))
    }

    private suspend fun deleteTransCoroutine(id: Long, text: String) {
        database.transDao().deleteTransByWordAndText(id, text)
    }

    private suspend fun updateWordProgressCoroutine(id: Long, status: Int) {
        database.noteDao().updateWordEntityStatus(id, status)
    }

    // Runs the three dao calls in one transaction while holding the mutex
    private suspend fun deleteWordsCoroutine(
        keys: List<WordEntity>,
        trans: List<TransEntity>,
        notes: List<NoteEntity>,
    ) {
        // The lock is held around the whole transaction, so two callers of this method never
        // interleave their transactions; Mutex is not reentrant, so code inside must not call back
        // into this method.
        mutex.withLock {
            // Room's withTransaction commits the three calls together; if any throws, none of
            // their changes are kept and the exception reaches the caller.
            database.withTransaction {
                database.noteDao().insertTransItems(keys)
                database.transDao().insertTrans(trans)
                database.wordDao().updateNotes(notes)
            }
        }
    }

    // Deletes the rows of the given ids straight from the "Words" table
    private suspend fun deleteWordsInnerCoroutine(ids: Collection<Long>) {
        // For ids 3 and 7 this gives "id in (3,7)"; the ids are Longs, so only digits, minus signs
        // and commas reach the SQL text.
        val selection = "id in (${ids.joinToString(",")})"
        database.d_3.E().c("Words", selection, null)
        database.e.c()
    }


    /**
     * Maps each emitted list one to one through toWord and keeps its order; an empty list emits an
     * empty list.
     */
    private class WordsFlowCollector(
        private val collector: FlowCollector<List<Word>>,
        private val db: DbImp,
    ) : FlowCollector<List<WordWithTranslations>> {
        override suspend fun emit(value: List<WordWithTranslations>) {
            collector.emit(value.map { db.toWord(it) })
        }
    }

    private class WordsFlow(
        private val upstream: Flow<List<WordWithTranslations>>,
        private val db: DbImp,
    ) : Flow<List<Word>> {
        /**
         * Each collect starts a fresh collection of upstream, so every collector gets its own
         * stream.
         */
        override suspend fun collect(collector: FlowCollector<List<Word>>) {
            upstream.collect(WordsFlowCollector(collector, db))
        }
    }

    private class AllWordsFlowCollector(
        private val collector: FlowCollector<List<Word>>,
        private val db: DbImp,
    ) : FlowCollector<List<WordWithTranslations>> {
        override suspend fun emit(value: List<WordWithTranslations>) {
            collector.emit(value.map { db.toWord(it) })
        }
    }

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
         * A null row emits null without calling toWord.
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
            // Only id and text are carried into Note.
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

}
