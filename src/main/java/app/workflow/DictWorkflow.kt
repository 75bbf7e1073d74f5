/*
 * Hosts the dictionary screen and opens word details inside it with animated transitions. Search,
 * settings and add-word requests go to whatever hosts it. Opening a word replaces the dictionary
 * with the word screen on the back stack, while the dictionary's add view scales out and later
 * scales back in. The nested Router is the contract the parent fragment must implement, or the
 * activity when there is no parent.
 */
package app.workflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.transition.TransitionSet
import app.voice.viewmodel.DictFragment
import app.voice.viewmodel.WordFragment
import app.feature.learn.awaitChildren
import app.feature.learn.postponeFragments
import app.feature.learn.postponeUntilViewCreated
import app.feature.learn.resolveThemeAttr
import ui.swipe.ScaleTransition
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import ru.dravalia.vocup.R

class DictWorkflow : Fragment(R.layout.workflow_dict), PostponeHost, DictFragment.Router {
    interface Router {
        fun goBack()

        fun openSettings()

        fun openAddWord(srcView: View)
    }

    override val handle: PostponeControl = postponeUntilViewCreated {
        childFragmentManager.awaitChildren()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                add<DictFragment>(R.id.dictContainer)
            }
        }
    }

    override fun openWordDetails(id: Long, srcView: View) {
        val dict = childFragmentManager.findFragmentById(R.id.dictContainer) as DictFragment
        // Hold keeps every view in place except the add view, which is matched by transition name;
        // only the add view scales, over 100 ms.
        dict.exitTransition = TransitionSet().apply {
            addTransition(Hold().apply {
                excludeTarget(getString(R.string.transit_dict_add), true)
            })
            addTransition(ScaleTransition().apply {
                setDuration(100L)
                addTarget(getString(R.string.transit_dict_add))
            })
        }
        // On return the rest stays held, while the add view scales back after a 200 ms delay and
        // finishes 400 ms after the transition starts.
        dict.reenterTransition = TransitionSet().apply {
            addTransition(Hold().apply {
                excludeTarget(getString(R.string.transit_dict_add), true)
            })
            addTransition(ScaleTransition().apply {
                setStartDelay(200L)
                setDuration(200L)
                addTarget(getString(R.string.transit_dict_add))
            })
        }
        val word = WordFragment(WordFragment.WordArgs(id))
        word.sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.dictContainer
            setAllContainerColors(this@DictWorkflow.resolveThemeAttr(android.R.attr.colorBackground))
        }
        val fm = childFragmentManager
        fm.postponeFragments(dict)
        fm.commit {
            replace(R.id.dictContainer, word)
            addSharedElement(srcView, getString(R.string.transit_word_root))
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    /**
     * Search requests call the host's goBack. The host is parentFragment, falling back to the
     * activity, and the cast fails if it does not implement Router.
     */
    override fun openSearch() {
        ((parentFragment ?: activity) as Router).goBack()
    }

    /**
     * Settings are reached through the router's openSettings.
     */
    override fun openSettings() {
        ((parentFragment ?: activity) as Router).openSettings()
    }

    /**
     * srcView is passed through to the host unchanged.
     */
    override fun openAddWord(srcView: View) {
        ((parentFragment ?: activity) as Router).openAddWord(srcView)
    }
}
