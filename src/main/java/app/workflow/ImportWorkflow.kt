/*
 * Hosts the import screen and, once words are picked, opens a nested add-list workflow for them
 * through a curved container transform. The list takes the search-results string as its title and
 * the selected words as its items, and back returns to import.
 */
package app.workflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.transition.ArcMotion
import addword.AddListFragment
import addword.ImportFragment
import app.feature.learn.awaitChildren
import app.feature.learn.postponeUntilViewCreated
import app.feature.learn.resolveThemeAttr
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import ru.dravalia.vocup.R

class ImportWorkflow : Fragment(R.layout.workflow_import), PostponeHost, ImportFragment.Router {

    override val handle: PostponeControl = postponeUntilViewCreated {
        childFragmentManager.awaitChildren()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                add<ImportFragment>(R.id.importContainer)
            }
        }
    }

    override fun onWordsSelected(words: List<String>, srcView: View) {
        val import = childFragmentManager.findFragmentById(R.id.importContainer) as ImportFragment
        import.exitTransition = Hold()
        val addList = AddListWorkflow(AddListFragment.Args(getString(R.string.search_results), words))
        addList.sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.importContainer
            // On entry the container changes from the secondary color to the background; the
            // return transform swaps the two, so it turns back to the secondary color as it
            // shrinks.
            startContainerColor = this@ImportWorkflow.resolveThemeAttr(R.attr.colorSecondary)
            endContainerColor = this@ImportWorkflow.resolveThemeAttr(android.R.attr.colorBackground)
            // ArcMotion moves the container along a curve rather than a straight line between the
            // two positions.
            setPathMotion(ArcMotion())
        }
        addList.sharedElementReturnTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.importContainer
            startContainerColor = this@ImportWorkflow.resolveThemeAttr(android.R.attr.colorBackground)
            endContainerColor = this@ImportWorkflow.resolveThemeAttr(R.attr.colorSecondary)
            setPathMotion(ArcMotion())
        }
        childFragmentManager.commit {
            replace(R.id.importContainer, addList)
            // As the primary navigation fragment, the nested workflow gets the first chance to pop
            // its own back stack, so back closes an opened word before leaving the list.
            setPrimaryNavigationFragment(addList)
            addSharedElement(srcView, getString(R.string.transit_add_list_root))
            addToBackStack(null)
        }
    }
}
