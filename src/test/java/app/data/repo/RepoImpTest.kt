/*
 * Runs RepoImp on its real database and dictionary under Robolectric. The tests check the word
 * limit on add and on undo of a delete, and that a delete cascades to the Trans and Notes tables.
 * They also check that the word flow re-emits after changes to level, training time, learning
 * flag, translations and notes. Writes are suspend calls inside runBlocking. Results are read back
 * by waiting on the repository's flows, except where count queries a table by wordId. Koin is
 * stopped after each test.
 */
package app.data.repo

import app.data.imp.db.DbImp
import app.dict.api.WordLimitException
import app.dict.api.WordRepository.TranslationSource.FromDefinition
import app.dict.api.WordRepository.TranslationSource.FromText
import app.dict.db.ApiImp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.dravalia.vocup.data.api.Word

/** The word store as the Koin module builds it: RepoImp(DbImp(context), ApiImp(context)). */
@RunWith(RobolectricTestRunner::class)
class RepoImpTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = DbImp(context)
    private val repo = RepoImp(db, ApiImp(context))

    @After
    fun tearDown() = stopKoin()

    /**
     * Collects until the first value that passes check. withTimeout turns a value that never
     * arrives into a TimeoutCancellationException after ten seconds instead of a hung test.
     */
    private fun <T> Flow<T>.await(check: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(check) } }

    /**
     * Waits until the all-words flow holds exactly count words. This also makes it a barrier for
     * the writes made just before.
     */
    private fun words(count: Int): List<Word> = repo.observeAllWords().await { it.size == count }

    /**
     * The table name is spliced into the SQL text and only the wordId is bound, so callers pass
     * literal table names.
     */
    private fun count(table: String, wordId: Long): Int =
        db.database.query("select count(*) from $table where wordId = ?", arrayOf(wordId)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun addWordsFromSensesAndTextUnderTheLimit() = runBlocking<Unit> {
        val house = repo.lookupDefinitions("house", null).first()
        // With a limit of 3, two words added to an empty store leave one free slot.
        repo.addWords(listOf(FromDefinition(house), FromText("hello")), 3) // below the limit
        repo.addWords(listOf(FromText("world")), 3) // at the limit
        try {
            // A fourth word against a limit of 3 must throw. Its two numbers are then compared
            // with WordLimitException(3, 3) through equals.
            repo.addWords(listOf(FromText("over")), 3)
            fail()
        } catch (e: WordLimitException) {
            assertEquals(WordLimitException(3, 3), e)
        }
        val saved = words(3).first { it.text == "house" }
        val note = repo.observeNote(saved.id).await { it != null }!!
        // The note built from a dictionary sense has five lines, and the bullet line checked next
        // is one of them.
        assertEquals(5, note.text.lines().size)
        assertTrue(note.text, "• a dwelling that serves as living quarters for one or more families (noun)" in note.text.lines())
        // Looking up the lemma "HOUSE" in upper case still finds the stored "house".
        assertEquals(listOf("house"), repo.observeWordsByLemmas(listOf("HOUSE")).await { true }.map { it.text })
    }

    @Test
    fun deleteCascadesAndItsUndoKeepsTheLimit() = runBlocking<Unit> {
        repo.addWords(listOf(FromText("one"), FromText("two")), 25)
        val one = words(2).first { it.text == "one" }
        repo.addTrans(one.id, "uno")
        // The returned undo takes the limit it has to respect.
        val undo = repo.deleteWordsWithProgress(listOf(one.id))
        words(1)
        // Deleting the word also removed its translation and note rows.
        assertEquals(0, count("Trans", one.id))
        assertEquals(0, count("Notes", one.id))
        // "three" takes the slot freed by "one", so the store is back at two words.
        repo.addWords(listOf(FromText("three")), 25)
        words(2)
        try {
            // Restoring "one" would make 3 words against a limit of 2, so the undo throws with (2,
            // 2).
            undo(2)
            fail()
        } catch (e: WordLimitException) {
            assertEquals(WordLimitException(2, 2), e)
        }
        // With a limit of 3 the same undo succeeds. It brings back the translation and the note
        // that the cascade removed.
        undo(3)
        val back = words(3).first { it.id == one.id }
        assertEquals(listOf("uno"), back.trans.map { it.text })
        assertEquals(1, count("Notes", one.id))
    }

    @Test
    fun wordFlowReEmitsProgressLastTrainedAndLearning() = runBlocking<Unit> {
        repo.addWords(listOf(FromText("word")), 25)
        val id = words(1).single().id
        val word = repo.observeWord(id)
        assertTrue(word.await { it != null }!!.isLearning)
        repo.setWordLevel(id, 150)
        // Level 150 shows as progress 100, and level -5 as 0.
        assertEquals(100, word.await { it!!.progress != 0 }!!.progress)
        repo.setWordLevel(id, -5)
        assertEquals(0, word.await { it!!.progress != 100 }!!.progress)
        repo.setLastTrained(id, 1234L)
        word.await { it!!.lastTrained == 1234L }
        // This undo takes no arguments and sets the learning flag back.
        val undo = repo.setWordsLearned(listOf(id), false)
        word.await { !it!!.isLearning }
        undo()
        word.await { it!!.isLearning }
    }

    @Test
    fun translationsAddEditReorderDeleteWithUndo() = runBlocking<Unit> {
        repo.addWords(listOf(FromText("word")), 25)
        val id = words(1).single().id
        val word = repo.observeWord(id)
        repo.addTrans(id, "a")
        repo.addTrans(id, "b")
        val (a, b) = word.await { it!!.trans.size == 2 }!!.trans
        assertEquals(listOf("a", "b"), listOf(a.text, b.text))
        // updateTransOrder takes the translations in their new order.
        repo.updateTransOrder(listOf(b, a))
        word.await { it!!.trans.map { t -> t.text } == listOf("b", "a") }
        repo.updateTransText(a.id, "c")
        word.await { it!!.trans.map { t -> t.text } == listOf("b", "c") }
        // deleteTrans returns a nullable undo. It is not null here because the translation exists.
        val undo = repo.deleteTrans(b.id)!!
        word.await { it!!.trans.map { t -> t.text } == listOf("c") }
        undo()
        word.await { it!!.trans.map { t -> t.text } == listOf("b", "c") }
        repo.deleteTransByText(id, "c")
        word.await { it!!.trans.map { t -> t.text } == listOf("b") }
    }

    @Test
    fun noteEditMarksTheWordModifiedAndSharesWithNotes() = runBlocking<Unit> {
        repo.addWords(listOf(FromText("word")), 25)
        val id = words(1).single().id
        // A word just added from text is not yet modified. Editing its note is what makes
        // isWordModified true.
        assertFalse(repo.isWordModified(id)!!)
        val note = repo.observeNote(id).await { it != null }!!
        repo.updateNote(note.id, "my note")
        repo.observeNote(id).await { it!!.text == "my note" }
        assertTrue(repo.isWordModified(id)!!)
        val (saved, savedNote) = repo.getWordsWithNotes(listOf(id)).single()
        assertEquals("word" to "my note", saved.text to savedNote.text)
    }
}
