/*
 * Opens the explore tab from a started MainActivity with one word already saved. It waits until
 * the kit list is bound, checks the first kit's title and new-word text, and clicks that kit to
 * reach the add-list screen.
 */
package app.learn.di

import androidx.recyclerview.widget.RecyclerView
import app.dict.api.WordRepository
import app.dict.api.WordRepository.TranslationSource.FromText
import app.workflow.AddListWorkflow
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.shownTexts
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/** The explore tab as the app starts it: MainActivity → NavWorkflow → ExploreFragment. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    @After
    fun tearDown() = stopApp()

    @Test
    fun kitsShowTheirUnsavedWordsAndOpenTheAddListScreen() {
        val repo: WordRepository = GlobalContext.get().get()
        // The word is saved before launch, so the kit texts are checked with it already in the
        // store.
        runBlocking { repo.addWords(listOf(FromText("on")), 100) }
        val activity = startActivity(MainActivity::class.java)
        // Setting selectedItemId switches tabs the same way a tap on the bottom navigation item
        // does.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navExplore
        // The lookup is a lambda because the list does not exist until the explore tab has been
        // built.
        val list = { activity.findViewById<RecyclerView>(R.id.exploreRv) }
        // Waits for all 10 kits in the adapter and at least one laid-out row before a row is read.
        waitFor(100) { list()?.adapter?.itemCount == 10 && list().childCount > 0 }
        val first = list().getChildAt(0)
        // The first two texts shown in the row are taken as the kit title and its word list.
        val (title, words) = first.shownTexts()
        assertEquals("Top 1–20", title)
        // The words text is passed as the failure message, so a mismatch shows the actual text.
        assertTrue(words, words.startsWith("New words: in, have"))
        first.performClick()
        // The click replaces the main container's fragment with AddListWorkflow.
        waitFor(100) { activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is AddListWorkflow }
    }
}
