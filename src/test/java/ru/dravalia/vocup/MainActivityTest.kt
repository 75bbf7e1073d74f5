/*
 * Starts MainActivity and checks its navigation. The bottom bar's tabs each show their workflow
 * inside NavWorkflow, and each open call puts its screen in the main container. Back must return
 * to NavWorkflow after each open. Every step idles the main looper before it checks, so fragment
 * transactions have settled.
 */
package ru.dravalia.vocup

import android.view.View
import androidx.fragment.app.Fragment
import app.learn.di.ExploreFragment
import app.settings2.SettingsFragment
import app.workflow.AddListWorkflow
import app.workflow.AddWordWorkflow
import app.workflow.DictWorkflow
import app.workflow.ImportWorkflow
import app.workflow.LearnWorkflow
import app.workflow.NavWorkflow
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = stopApp()

    /**
     * Idling after setup lets the first fragment transactions finish.
     */
    private fun start(): MainActivity =
        startActivity(MainActivity::class.java).also { idleMain() }

    /**
     * The screen is whatever fragment currently fills the main container.
     */
    private val MainActivity.screen: Fragment? get() = supportFragmentManager.findFragmentById(R.id.mainContainer)

    @Test
    fun startsToLearnTabAndOpensEachTab() {
        val activity = start()
        val nav = activity.screen as NavWorkflow
        // The app opens on the Learn tab.
        assertTrue(nav.childFragmentManager.primaryNavigationFragment is LearnWorkflow)
        // Learn comes last, so the loop switches away from the start tab first and then returns to
        // it.
        val tabs = listOf(R.id.navDict to DictWorkflow::class.java, R.id.navExplore to ExploreFragment::class.java,
            R.id.navLearn to LearnWorkflow::class.java)
        for ((item, type) in tabs) {
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
            idleMain()
            val tab = nav.childFragmentManager.primaryNavigationFragment
            assertTrue("$item shows ${tab?.javaClass}", type.isInstance(tab) && tab!!.isVisible)
        }
    }

    @Test
    fun eachOpenReachesItsScreenAndBackReturnsToTabs() {
        val activity = start()
        // The open calls take a source view with a transition name; a bare view with a name is
        // enough here.
        val src = View(activity).apply { transitionName = "src" }
        val opens = listOf<Pair<() -> Unit, Class<*>>>(
            { activity.openAddWord(src) } to AddWordWorkflow::class.java,
            { activity.openAddList("kit", listOf("apple", "pear"), src) } to AddListWorkflow::class.java,
            { activity.openSettings() } to SettingsFragment::class.java,
            { activity.openImport() } to ImportWorkflow::class.java,
        )
        for ((open, type) in opens) {
            open()
            idleMain()
            assertTrue("${activity.screen?.javaClass}", type.isInstance(activity.screen))
            // Back pops each opened screen, so the next open starts again from NavWorkflow.
            activity.onBackPressed()
            idleMain()
            assertTrue(activity.screen is NavWorkflow)
        }
    }
}
