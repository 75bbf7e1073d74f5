/*
 * Tests the learn rules without any UI, on a real RepoImp over DbImp and ApiImp and on AppSettings
 * read from the "base_prefs" preferences. LearnInteractorImpl applies the progress steps, and
 * LearnModelImp runs the learning cycle in a scope that is cancelled after each test. Every flow
 * read blocks for at most 10 seconds through await, so a rule that never takes effect fails with a
 * timeout instead of hanging.
 */
package app.learn.model

import android.content.Context
import app.data.imp.db.DbImp
import app.data.repo.RepoImp
import app.dict.api.WordRepository.TranslationSource.FromText
import app.dict.db.ApiImp
import app.learn.model.LearnScreenContract.LearnEvent.Task
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The learn rules on the real word store and settings (both progress steps default to 25). */
@RunWith(RobolectricTestRunner::class)
class LearnRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val repo = RepoImp(DbImp(context), ApiImp(context))
    private val settings = AppSettings(context, context.getSharedPreferences("base_prefs", Context.MODE_PRIVATE))
    private val interactor = LearnInteractorImpl(repo, settings)
    /**
     * SupervisorJob keeps one failed child from cancelling the model's other coroutines; tearDown
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
    }

    /**
     * Blocks until the first value passing check; after 10 s it throws
     * TimeoutCancellationException.
     */
    private fun <T> Flow<T>.await(check: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(check) } }

    /** Adds the words at progress 50 and gives their ids in the order given. */
    private fun add(vararg texts: String): List<Long> = runBlocking {
        repo.addWords(texts.map { FromText(it) }, 100)
        // Waits for exactly as many words as were passed, read through the interactor's own word
        // list.
        val words = interactor.getWords().await { it.size == texts.size }
        texts.map { text -> words.first { it.text == text }.id }.onEach { repo.setWordLevel(it, 50) }
    }

    /**
     * Blocks until the stored progress equals expected and returns that word; the !! cannot fail
     * because the check already excludes null.
     */
    private fun progress(id: Long, expected: Int) = repo.observeWord(id).await { it?.progress == expected }!!

    /**
     * Waits for a Task state that passes check and casts it, since state can also hold non-Task
     * events.
     */
    private fun LearnModelImp.task(check: (Task) -> Boolean): Task = state.await { it is Task && check(it) } as Task

    @Test
    fun progressStepsAreClampedTo0To100() = runBlocking<Unit> {
        val (a, b, c) = add("alpha", "beta", "gamma")
        repo.setWordLevel(b, 10)
        repo.setWordLevel(c, 90)
        // lowerProgress returns the new value and stores it: 50 - 25 = 25.
        assertEquals(25, interactor.lowerProgress(progress(a, 50)))
        // 10 - 25 would be -15, so it is clamped to 0.
        assertEquals(0, interactor.lowerProgress(progress(b, 10)))
        // 90 + 25 would be 115, so it is clamped to 100.
        assertEquals(100, interactor.raiseProgress(progress(c, 90)))
        progress(a, 25)
        progress(b, 0)
        progress(c, 100)
    }

    @Test
    fun learnArgWordsFirstThenUnseenOnesUntilTheCycleEnds() = runBlocking<Unit> {
        val (a, b, c) = add("alpha", "beta", "gamma")
        // The argument ids [c, a] come first, and true opens the first of them, so c is shown with
        // its answer.
        val model = LearnModelImp(listOf(c, a), true, scope, repo, settings, interactor)
        val first = model.task { true }
        assertEquals(c, first.word.id)
        assertTrue(first.open)
        // a is the second argument word and starts closed.
        model.nextWord()
        val second = model.task { it.word.id != c }
        assertEquals(a, second.word.id)
        assertFalse(second.open)
        // left unopened: known, up by the inc step
        model.nextWord()
        // With the argument words used up, the unseen word b follows.
        assertEquals(b, model.task { it.word.id != a }.word.id)
        progress(a, 75)
        // opened: down by the dec step and not raised on next
        model.showAnswer()
        // Opening b lowers it right away: 50 - 25 = 25.
        model.task { it.word.id == b && it.open && it.word.progress == 25 }
        model.nextWord()
        // Next on the last word sends one finish event; receive throws after 10 s if none arrives.
        withTimeout(10_000) { model.finishEvents.receive() }
        // the cycle starts again
        model.task { it.word.id != b || !it.open }
        // b stays at 25 because an opened word is not raised on Next, and c stays at 50 because it
        // was shown open from the arguments.
        progress(b, 25)
        progress(c, 50)
    }
}
