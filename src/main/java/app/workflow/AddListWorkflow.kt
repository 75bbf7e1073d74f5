/*
 * Hosts the add-list screen as a child fragment and, when an item is opened, swaps it for the word
 * screen with a container transform that grows from the tapped view. The list's arguments are
 * stored in this fragment's arguments, so they survive recreation, and they are copied into the
 * child when it is first created.
 */
package app.workflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import addword.AddListFragment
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

class AddListWorkflow() : Fragment(R.layout.workflow_add_list), PostponeHost, AddListFragment.Router {

    override val handle: PostponeControl = postponeUntilViewCreated {
        childFragmentManager.awaitChildren()
    }

    /**
     * The no-argument constructor remains for framework recreation; this one packs args under the
     * Args class name, which is the same key onCreate reads.
     */
    constructor(args: AddListFragment.Args) : this() {
        arguments = Bundle().apply {
            putParcelable(AddListFragment.Args::class.java.name, args)
        }
    }

    override fun openItem(id: Long, srcView: View) {
        val list = childFragmentManager.findFragmentById(R.id.addListContainer) as AddListFragment
        // Hold keeps the list visible beneath the word screen while the transform runs, instead of
        // removing it at once.
        list.exitTransition = Hold()
        val word = WordFragment(WordFragment.WordArgs(id))
        word.sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.addListContainer
            setAllContainerColors(this@AddListWorkflow.resolveThemeAttr(android.R.attr.colorBackground))
        }
        val fm = childFragmentManager
        fm.postponeFragments(list)
        fm.commit {
            replace(R.id.addListContainer, word)
            // srcView is paired with the view that has this transition name in the word screen, so
            // the animation starts from the tapped item.
            addSharedElement(srcView, getString(R.string.transit_word_root))
            // The back stack entry lets back undo the replace and return to the list.
            addToBackStack(null)
            setReorderingAllowed(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // commitNow puts the child in the container at once, so findFragmentById in
            // openItem finds it.
            childFragmentManager.commitNow {
                // Missing input fails here: requireArguments throws when no bundle was set, and
                // requireNotNull throws when the Args entry is absent.
                val args = requireNotNull(
                    requireArguments().getParcelable<AddListFragment.Args>(AddListFragment.Args::class.java.name)
                )
                add(R.id.addListContainer, AddListFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(AddListFragment.Args::class.java.name, args)
                    }
                })
            }
        }
    }
}
