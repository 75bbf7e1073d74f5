package app.learn.di

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import java.time.Duration

/** The explore tab as the app starts it: MainActivity → NavWorkflow → ExploreFragment. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // a live activity would be recreated by a later test's night-mode change
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    private fun idleUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun kitsShowTheirUnsavedWordsAndOpenTheAddListScreen() {
        val repo: WordRepository = GlobalContext.get().get()
        runBlocking { repo.addWords(listOf(FromText("on")), 100) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navExplore
        val list = { activity.findViewById<RecyclerView>(R.id.exploreRv) }
        idleUntil("ten kits") { list()?.adapter?.itemCount == 10 && list().childCount > 0 }
        val first = list().getChildAt(0)
        val (title, words) = texts(first)
        assertEquals("Top 1–20", title)
        assertTrue(words, words.startsWith("New words: in, have"))
        first.performClick()
        idleUntil("add-list screen") { activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is AddListWorkflow }
    }
}
