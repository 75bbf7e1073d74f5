/*
 * Drives the learn tab end to end under Robolectric, from a started MainActivity down to the learn
 * card views. Each test seeds words through the WordRepository taken from Koin, starts the
 * activity, and then polls views with waitFor until the screen reaches the state it checks.
 * Helpers cover view lookups, a synthetic touch on the task card, and the Next button followed by
 * a timed advance of the main looper. Word state is read back from the repository's replayed list
 * instead of by a suspending read, and stopApp runs after every test.
 */
package app.feature.learn

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import app.dict.api.WordRepository
import app.dict.api.WordRepository.TranslationSource.FromText
import app.settings.SettingsStore
import app.voice.viewmodel.WordFragment
import app.workflow.LearnWorkflow
import com.getkeepsafe.taptargetview.TapTargetView
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.helper.TtsImp
import ru.dravalia.vocup.io
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/** The learn tab as the app starts it: MainActivity → NavWorkflow → LearnWorkflow → LearnFragment. */
@RunWith(RobolectricTestRunner::class)
class LearnScreenTest {
    /**
     * Resolved from Koin on every access instead of being held, so each read uses whichever Koin
     * graph is current at that moment.
     */
    private val repo: WordRepository get() = GlobalContext.get().get()
    /**
     * Assigned only by launch; any view helper used before launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = stopApp()

    /** Adds the words (progress 50) and returns their ids in order. */
    private fun add(vararg texts: String): List<Long> = io {
        // Waits until the observed list holds at least as many words as were passed, then maps
        // each text to its id, so the result follows the argument order: add("cat", "dog") returns
        // [id of cat, id of dog] whatever order the store keeps. Repeated texts would map to the
        // same id.
        repo.addWords(texts.map { FromText(it) }, 100)
        val words = repo.observeAllWords().first { it.size >= texts.size }
        // onEach sets every id to level 50 and still returns the id list unchanged.
        texts.map { t -> words.first { it.text == t }.id }.onEach { repo.setWordLevel(it, 50) }
    }

    /**
     * Reads the last replayed list without suspending; it gives null when nothing has been emitted
     * yet or the id is missing, so callers poll it inside waitFor.
     */
    private fun word(id: Long) = repo.observeAllWords().replayCache.lastOrNull()?.find { it.id == id }

    private fun launch(intent: Intent? = null) {
        activity = startActivity(MainActivity::class.java, intent)
    }

    /**
     * The caller chooses T, so a wrong view type fails with ClassCastException where the result is
     * used, not here.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = v<TextView>(id).text.toString()

    /**
     * Uses a nullable lookup because the task text view may not exist yet while the learn screen
     * is still loading.
     */
    private fun awaitCard(word: String) = waitFor(100) { activity.findViewById<TextView>(R.id.learnTaskText)?.text?.toString() == word }

    private fun tapCard() {
        val card = v<View>(R.id.learnTaskRoot)
        val t = SystemClock.uptimeMillis()
        // Sends only an ACTION_UP at (10, 10) in the card's own coordinates; the tests below show
        // this alone is enough to open the answer.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    private fun next() {
        v<View>(R.id.learnNext).performClick()
        // Lets the main looper run 300 ms of posted and delayed work from the click before the
        // test polls for the next card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun noWordsShowTheEmptyTextThenAWordShowsItsCard() {
        launch()
        waitFor(100) { v<View>(R.id.learnEmpty).visibility == View.VISIBLE }
        // isShown is false when the view or any parent is not visible, so Next is hidden while
        // there is nothing to learn.
        assertFalse(v<View>(R.id.learnNext).isShown)
        // Adding after launch makes the card appear from the observed word list without restarting
        // the activity.
        add("cat")
        awaitCard("cat")
        // 50 % is the level that add set.
        assertEquals("Progress: 50%", text(R.id.learnTaskProgress))
        assertEquals(View.GONE, v<View>(R.id.learnEmpty).visibility)
        assertTrue(v<View>(R.id.learnNext).isShown)
    }

    @Test
    fun tappingTheCardOpensTheAnswerAndLowersProgress() {
        val (cat) = add("cat")
        launch()
        awaitCard("cat")
        tapCard()
        waitFor(100) { v<View>(R.id.learnAnswerRoot).visibility == View.VISIBLE }
        assertEquals("cat", text(R.id.learnAnswerWord))
        // Opening the answer lowers the stored progress by the default step of 25, so 50 becomes
        // 25. The store is checked first and then the answer card's text.
        waitFor(100) { word(cat)?.progress == 25 }
        waitFor(100) { text(R.id.learnAnswerProgress) == "Progress: 25%" }
        // Next is marked activated once the answer is open.
        assertTrue(v<View>(R.id.learnNext).isActivated)
    }

    @Test
    fun nextCountsAnUnopenedWordKnownAndEndsTheCycle() {
        val ids = add("cat", "dog")
        launch()
        // The order of the two cards is not fixed, so the test reads which word came first and
        // works from that.
        waitFor(100) { activity.findViewById<TextView>(R.id.learnTaskText) != null }
        val first = text(R.id.learnTaskText)
        next()
        awaitCard(if (first == "cat") "dog" else "cat")
        // A word passed over with Next while unopened counts as known: 50 + 25 = 75.
        waitFor(100) { word(ids[if (first == "cat") 0 else 1])?.progress == 75 }
        // the snackbar comes and goes within one idle step, so its texts are taken as it is added
        val added = mutableListOf<String>()
        // Every child added to the content frame has the texts of all its TextViews collected, so
        // a snackbar that is shown and removed within one step is still seen.
        activity.findViewById<ViewGroup>(android.R.id.content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                added += child.allViews.filterIsInstance<TextView>().map { it.text.toString() }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // With both words seen, the second Next ends the cycle and shows the "All words trained"
        // message.
        next()
        waitFor(100) { "All words trained" in added }
    }

    @Test
    fun dontLearnTakesTheWordOutOfLearning() {
        val (cat) = add("cat")
        launch()
        awaitCard("cat")
        // Opens the card's overflow menu as a popup window.
        v<View>(R.id.learnTaskMore).performClick()
        // Takes the most recent popup Robolectric recorded for the application and the first
        // ListView inside it.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.allViews.filterIsInstance<ListView>().first()
        // Position 0 is clicked as the entry that takes the word out of learning, which the two
        // waits below confirm.
        list.performItemClick(null, 0, 0)
        // With its only word removed from learning, the screen falls back to the empty text.
        waitFor(100) { v<View>(R.id.learnEmpty).visibility == View.VISIBLE }
        waitFor(100) { word(cat)?.isLearning == false }
    }

    @Test
    fun soundToggleSpeaksNewWordsAndThePronunciationButtonSpeaks() {
        add("cat", "dog")
        launch()
        waitFor(100) { activity.findViewById<TextView>(R.id.learnTaskText) != null }
        // The speech helper is fetched from the activity's Koin scope under the MessageSink type
        // and cast to TtsImp. The test reads its pendingText as the text most recently queued for
        // speech.
        val tts = (activity as AndroidScopeComponent).scope.get<ui.snackbar.MessageSink>() as TtsImp
        val settings: SettingsStore = GlobalContext.get().get()
        v<View>(R.id.learnTaskSound).performClick()
        // The toggle both stores taskSoundFlow = true and marks the button activated.
        waitFor(100) { settings.taskSoundFlow.value && v<View>(R.id.learnTaskSound).isActivated }
        val first = text(R.id.learnTaskText)
        next()
        val second = if (first == "cat") "dog" else "cat"
        awaitCard(second)
        // With sound on, the next card's word is queued for speech without any further click.
        waitFor(100) { tts.pendingText?.toString() == second }
        tapCard()
        waitFor(100) { v<View>(R.id.learnAnswerRoot).visibility == View.VISIBLE }
        // Cleared so the next assertion can only see speech started by the pronunciation button.
        tts.pendingText = null
        v<View>(R.id.learnAnswerPron).performClick()
        // Checked without waiting, since the click queues the word before performClick returns.
        assertEquals(second, tts.pendingText?.toString())
    }

    @Test
    fun theAnswerCardOpensTheWordDetails() {
        add("cat")
        launch()
        awaitCard("cat")
        tapCard()
        waitFor(100) { v<View>(R.id.learnAnswerRoot).visibility == View.VISIBLE }
        v<View>(R.id.learnAnswerEdit).performClick()
        // LearnWorkflow sits one level down, as a child fragment of a top-level fragment, so the
        // search flattens each child manager.
        val workflow = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<LearnWorkflow>().first()
        // The edit button replaces the workflow's container content with WordFragment.
        waitFor(100) { workflow.childFragmentManager.findFragmentById(R.id.learnWorkflowContainer) is WordFragment }
    }

    @Test
    fun tutorialShowsOnTheFirstCardAndFromTheHelpMenu() {
        add("cat")
        launch()
        awaitCard("cat")
        // Counts TapTargetView overlays anywhere under the decor view.
        val tours = { activity.window.decorView.allViews.count { it is TapTargetView } }
        // The first card starts one tour by itself.
        waitFor(100) { tours() == 1 }
        v<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_learn_help, 0)
        // The help menu adds a second overlay, so the count reaches 2.
        waitFor(100) { tours() == 2 }
    }

    @Test
    fun learnArgumentWordsComeFirstWithTheFirstOneOpen() {
        val (cat, dog) = add("cat", "dog")
        launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(LearnFragment.LearnArgs::class.java.name, LearnFragment.LearnArgs(listOf(dog, cat), true)))
        // dog, the first argument word, is shown with its answer already open.
        waitFor(100) { activity.findViewById<TextView>(R.id.learnAnswerWord)?.text?.toString() == "dog" }
        assertEquals(View.VISIBLE, v<View>(R.id.learnAnswerRoot).visibility)
        next()
        // Next moves on to cat, the second argument word.
        awaitCard("cat")
    }
}
