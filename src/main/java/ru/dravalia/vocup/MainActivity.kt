/*
 * Hosts every screen in the single mainContainer. A NavWorkflow is installed as the root from the
 * launch intent, and the NavWorkflow.Listener callbacks replace it with other screens on the back
 * stack. Before each commit, transitions are set on both the incoming fragment and the outgoing
 * nav, so the two animate as a pair and reverse on back. Repeated touches are filtered out before
 * dispatch.
 */
package ru.dravalia.vocup

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.transition.ArcMotion
import addword.AddListFragment
import app.feature.learn.LearnFragment
import app.feature.learn.postponeFragments
import app.feature.learn.resolveThemeAttr
import app.helper.TouchDebouncer
import app.settings2.SettingsFragment
import app.workflow.AddListWorkflow
import app.workflow.AddWordWorkflow
import app.workflow.ImportWorkflow
import app.workflow.NavWorkflow
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import lib.ui.base.BaseActivity

class MainActivity : BaseActivity(R.layout.activity_main), NavWorkflow.Listener {

    private val touchHandler = TouchDebouncer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore the fragment manager brings back the existing fragments, so the root is only
        // installed on a fresh launch.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // ACTION_MAIN intents, such as a launcher tap, leave the current navigation stack
        // untouched.
        if (intent.action != Intent.ACTION_MAIN) {
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        // Learn args are ignored when the activity is relaunched from recents
        val fromHistory = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
        // The extras key for the learn args is the class name, and the nav arguments are rebuilt
        // under the same key.
        val args = intent.extras?.getParcelable<LearnFragment.LearnArgs>(LearnFragment.LearnArgs::class.java.name)
        val nav = NavWorkflow().apply {
            arguments = if (fromHistory) null else args?.let {
                Bundle().apply { putParcelable(LearnFragment.LearnArgs::class.java.name, it) }
            }
        }
        // commitNow applies the replacement synchronously and adds no back stack entry, so nav is
        // in place before this method returns. The primary navigation fragment receives back
        // presses for its child fragments.
        supportFragmentManager.commitNow {
            replace(R.id.mainContainer, nav)
            setPrimaryNavigationFragment(nav)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A duplicate touch is reported as consumed and is never dispatched to views.
        return touchHandler.isDuplicateTouch(ev) || super.dispatchTouchEvent(ev)
    }

    override fun openAddWord(srcView: View) {
        // The callbacks assume nav is currently in the container; anything else there makes the
        // cast throw.
        val nav = supportFragmentManager.findFragmentById(R.id.mainContainer) as NavWorkflow
        val fragment = AddWordWorkflow().apply {
            // Morphs srcView into the new screen, changing from colorSecondary to the background
            // color; the return transition swaps these colors so it morphs back.
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                // The container transform draws inside mainContainer.
                drawingViewId = R.id.mainContainer
                startContainerColor = this@MainActivity.resolveThemeAttr(R.attr.colorSecondary)
                endContainerColor = this@MainActivity.resolveThemeAttr(android.R.attr.colorBackground)
                setPathMotion(ArcMotion())
            }

            sharedElementReturnTransition = MaterialContainerTransform().apply {
                drawingViewId = R.id.mainContainer
                startContainerColor = this@MainActivity.resolveThemeAttr(android.R.attr.colorBackground)
                endContainerColor = this@MainActivity.resolveThemeAttr(R.attr.colorSecondary)
                setPathMotion(ArcMotion())
            }
        }
        // While the container transform plays, nav shrinks on exit (growing = false) and grows
        // back on reenter.
        nav.exitTransition = MaterialElevationScale(false)
        nav.reenterTransition = MaterialElevationScale(true)
        supportFragmentManager.commit {
            replace(R.id.mainContainer, fragment)
            setPrimaryNavigationFragment(fragment)
            // The shared element name must match the transition name given to the root view of the
            // destination screen, or no container transform runs.
            addSharedElement(srcView, getString(R.string.transit_add_word_root))
            addToBackStack(null)
        }
    }

    override fun openAddList(title: String, list: List<String>, srcView: View) {
        val nav = supportFragmentManager.findFragmentById(R.id.mainContainer) as NavWorkflow
        val fragment = AddListWorkflow(AddListFragment.Args(title, list)).apply {
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                drawingViewId = R.id.mainContainer
                setAllContainerColors(this@MainActivity.resolveThemeAttr(android.R.attr.colorBackground))
            }
        }
        nav.exitTransition = MaterialElevationScale(false)
        nav.reenterTransition = MaterialElevationScale(true)
        // Called on nav before the commit is made.
        supportFragmentManager.postponeFragments(nav)
        supportFragmentManager.commit {
            replace(R.id.mainContainer, fragment)
            setPrimaryNavigationFragment(fragment)
            addSharedElement(srcView, getString(R.string.transit_add_list_root))
            // Reordering must be allowed for a postponed enter transition to wait instead of
            // starting at once.
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    override fun openSettings() {
        val nav = supportFragmentManager.findFragmentById(R.id.mainContainer) as NavWorkflow
        val fragment = SettingsFragment().apply {
            // Forward Z (true) on enter and on nav's exit, and backward (false) on return and on
            // nav's reenter, so both screens move in the same direction each way.
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        }
        nav.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        nav.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        supportFragmentManager.commit {
            replace(R.id.mainContainer, fragment)
            addToBackStack(null)
        }
    }

    override fun openImport() {
        val nav = supportFragmentManager.findFragmentById(R.id.mainContainer) as NavWorkflow
        val fragment = ImportWorkflow().apply {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        }
        nav.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        nav.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        // Same shared-axis pairing as settings, but this screen also becomes the primary
        // navigation fragment.
        supportFragmentManager.commit {
            replace(R.id.mainContainer, fragment)
            setPrimaryNavigationFragment(fragment)
            addToBackStack(null)
        }
    }

}
