/*
 * Hosts the add-word screen as a child fragment and, when a word is opened, replaces it with the
 * word screen through a container transform drawn inside the same container. Back returns to
 * add-word. Unlike the list workflow, its arguments are optional.
 */
package app.workflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import addword.AddWordFragment
import app.voice.viewmodel.WordFragment
import app.feature.learn.awaitChildren
import app.feature.learn.postponeFragments
import app.feature.learn.postponeUntilViewCreated
import app.feature.learn.resolveThemeAttr
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import ru.dravalia.vocup.R

class AddWordWorkflow : Fragment(R.layout.workflow_add_word), PostponeHost, AddWordFragment.Router {

    override val handle: PostponeControl = postponeUntilViewCreated {
        childFragmentManager.awaitChildren()
    }

    override fun openWord(id: Long, srcView: View) {
        val addWord = childFragmentManager.findFragmentById(R.id.addWordContainer) as AddWordFragment
        addWord.exitTransition = Hold()
        val word = WordFragment(WordFragment.WordArgs(id))
        word.sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.addWordContainer
            setAllContainerColors(this@AddWordWorkflow.resolveThemeAttr(android.R.attr.colorBackground))
        }
        val fm = childFragmentManager
        fm.postponeFragments(addWord)
        fm.commit {
            replace(R.id.addWordContainer, word)
            addSharedElement(srcView, getString(R.string.transit_word_root))
            // Because of addToBackStack, back reverses the replace instead of leaving the
            // workflow.
            addToBackStack(null)
            setReorderingAllowed(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Children are added only on first creation; after recreation the child manager restores
        // them itself, so adding them again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                // When there is no bundle or no Args entry, args is null and the child gets null
                // arguments rather than an empty bundle.
                val args = arguments?.getParcelable<AddWordFragment.Args>(AddWordFragment.Args::class.java.name)
                add(R.id.addWordContainer, AddWordFragment().apply {
                    arguments = args?.let {
                        Bundle().apply {
                            putParcelable(AddWordFragment.Args::class.java.name, it)
                        }
                    }
                })
            }
        }
    }
}
