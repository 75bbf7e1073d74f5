/*
 * Hosts the learn flow in a child container and moves from it to a word screen with animated
 * transitions. On first creation, onCreate adds a LearnFragment and passes on any LearnArgs found
 * in this fragment's arguments. openWord later replaces that fragment with a WordFragment and adds
 * the change to the back stack. Before the replace, it sets the learn screen's exit and reenter
 * transitions and postpones it. The word screen then grows out of the tapped view through a
 * shared-element container transform.
 */
package app.workflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.transition.TransitionSet
import ru.dravalia.vocup.R
import app.feature.learn.LearnFragment
import app.feature.learn.awaitChildren
import app.feature.learn.postponeFragments
import app.feature.learn.postponeUntilViewCreated
import app.feature.learn.resolveThemeAttr
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import ui.swipe.ScaleTransition
import app.voice.viewmodel.WordFragment
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform

class LearnWorkflow : Fragment(R.layout.workflow_learn), PostponeHost, LearnFragment.Router {
    /**
     * Postponement is tied to view creation and waits for the child fragments through
     * awaitChildren.
     */
    override val handle = postponeUntilViewCreated { childFragmentManager.awaitChildren() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on restore, because the child fragment manager brings back its own fragments,
        // and adding again would stack a second LearnFragment.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                val args = arguments?.getParcelable<LearnFragment.LearnArgs>(LearnFragment.LearnArgs::class.java.name)
                val fragment = LearnFragment()
                fragment.arguments = args?.let {
                    Bundle().apply { putParcelable(LearnFragment.LearnArgs::class.java.name, it) }
                }
                add(R.id.learnWorkflowContainer, fragment)
                // commitNow makes the child exist before onCreate returns.
                commitNow()
            }
        }
    }

    override fun openWord(wordId: Long, srcView: View) {
        // The container must hold a LearnFragment at this point, or this cast throws.
        val fragment = childFragmentManager.findFragmentById(R.id.learnWorkflowContainer) as LearnFragment

        // learn view exit animation
        val exitTransitions = TransitionSet().apply {
            val learnNext = getString(R.string.transit_learn_next)
            // Only the learnNext target scales. Exit takes 100 ms; reenter waits 200 ms and then runs
            // 200 ms, ending at 400 ms.
            addTransition(Hold().apply { excludeTarget(learnNext, true) })
            addTransition(ScaleTransition().apply {
                setDuration(100L)
                addTarget(learnNext)
            })
        }
        fragment.exitTransition = exitTransitions

        // learn view reenter animation
        val reenterTransitions = TransitionSet().apply {
            val learnNext = getString(R.string.transit_learn_next)
            addTransition(Hold().apply { excludeTarget(learnNext, true) })
            addTransition(ScaleTransition().apply {
                setStartDelay(200L)
                setDuration(200L)
                addTarget(learnNext)
            })
        }
        fragment.reenterTransition = reenterTransitions

        // create fragment for next destination
        val next = WordFragment(WordFragment.WordArgs(wordId)).apply { sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.learnWorkflowContainer
            setAllContainerColors(this@LearnWorkflow.resolveThemeAttr(android.R.attr.colorBackground))
        } }

        childFragmentManager.postponeFragments(fragment)

        // start new fragment
        childFragmentManager.beginTransaction().apply {
            // Postponed and shared-element transitions need reordering to be allowed.
            setReorderingAllowed(true)
            replace(R.id.learnWorkflowContainer, next)
            addToBackStack(null)
            // The word screen's target view must carry the transit_word_root name so the container
            // transform can match it to srcView.
            addSharedElement(srcView, getString(R.string.transit_word_root))
            commit()
        }
    }
}
