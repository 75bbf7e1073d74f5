package app.workflow

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.feature.learn.awaitChildren
import app.feature.learn.postponeUntilViewCreated
import app.learn.di.ExploreFragment
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import app.ui.binding2.BottomNavBinding
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Kit

/**
 * The tab host: Learn (the default), Dictionary and Explore, switched by the bottom navigation.
 * Each tab is kept while another one shows, and the shown tab is the primary navigation fragment,
 * so back pops the tab's own stack first.
 */
class NavWorkflow : Fragment(R.layout.workflow_nav), PostponeHost, DictWorkflow.Router, ExploreFragment.Router {

    /**
     * Implemented by the parent fragment or, without one, the activity.
     */
    interface Listener {
        fun openAddWord(srcView: View)

        fun openAddList(title: String, list: List<String>, srcView: View)

        fun openSettings()

        fun openImport()
    }

    override val handle: PostponeControl = postponeUntilViewCreated {
        childFragmentManager.awaitChildren()
    }

    private val listener: Listener get() = (parentFragment ?: activity) as Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The learn args this fragment was given go on to the learn tab under the same key.
            val learn = LearnWorkflow().apply { arguments = this@NavWorkflow.arguments }
            childFragmentManager.commitNow {
                add(R.id.navContainer, learn, R.id.navLearn.toString())
                setPrimaryNavigationFragment(learn)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BottomNavBinding(view as LinearLayout, view.findViewById(R.id.bottomNavigation),
            view.findViewById(R.id.navContainer))
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            openTab(item.itemId)
            true
        }
    }

    private fun openTab(itemId: Int) {
        val fm = childFragmentManager
        val current = fm.primaryNavigationFragment
        val tab = fm.findFragmentByTag(itemId.toString()) ?: when (itemId) {
            R.id.navDict -> DictWorkflow()
            R.id.navExplore -> ExploreFragment()
            else -> LearnWorkflow()
        }
        if (tab === current) return
        fm.commit {
            current?.let { hide(it) }
            if (tab.isAdded) show(tab) else add(R.id.navContainer, tab, itemId.toString())
            setPrimaryNavigationFragment(tab)
        }
    }

    override fun goBack() = requireActivity().onBackPressed()

    override fun openSettings() = listener.openSettings()

    override fun openAddWord(srcView: View) = listener.openAddWord(srcView)

    override fun openKit(kit: Kit, sharedKitCard: View) = listener.openAddList(kit.title, kit.words, sharedKitCard)
}
