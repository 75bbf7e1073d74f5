/*
 * Shows the user's words in a list, connecting a DictController to the DictModel view model and to
 * a Router host. Each time the view state is restored, a new controller is bound to the current
 * view. Its callback sends taps either to the router for navigation or to the model for selection,
 * removal and learn changes. Four coroutines tied to the view lifecycle then feed word items,
 * selection, delete events and learn events back into the controller.
 */
package app.voice.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import app.feature.learn.postponeUntilViewCreated
import app.di2.getSnackbarFactory
import app.ui.binding.ListScreenBinding
import app.dictionary.model.DictModel
import app.dictionary.model.WordItem
import app.dict.ui.DictController
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Word

/**
 * Fragment that shows the dictionary with the user's words.
 */
class DictFragment : Fragment(R.layout.fragment_dict), PostponeHost {
    private val viewModel: DictModel by lazy(FragmentArgsProvider(this))
    /**
     * The suspending block finishes once getWordItems emits its first value.
     */
    override val handle: PostponeControl = postponeUntilViewCreated { viewModel.getWordItems().first() }

    /**
     * Setup happens here, so it runs again whenever the view is recreated; requireView throws if
     * no view exists.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val snackbars = getSnackbarFactory()
        val controller = DictController(ListScreenBinding.bind(requireView()),
            snackbars, childFragmentManager, object : DictController.DictCallback {
                override fun onSettingsClick() = router.openSettings()
                override fun onAddWordClick(srcView: View) = router.openAddWord(srcView)
                override fun onWordClick(word: Word, srcView: View) = router.openWordDetails(word.id, srcView)
                override fun onWordSwiped(word: Word) = viewModel.onRemove(word)
                override fun onClearSelection() = viewModel.clearSelection()
                // Both a plain selection tap and a long click toggle the same item through
                // toggleSelection.
                override fun onItemSelected(wordItem: WordItem) = viewModel.toggleSelection(wordItem)
                override fun onNavigateUp() = router.openSearch()
                override fun onDeleteWords() = viewModel.onDeleteSelected()
                override fun onItemLongClick(wordItem: WordItem) = viewModel.toggleSelection(wordItem)
                override fun onSelectAll() = viewModel.selectAll()
                override fun onSetLearnSelected(learned: Boolean) = viewModel.onSetLearnSelected(learned)
            })
        val words = viewModel.getWordItems()
        // Each collector starts only once the view is STARTED and ends with the view lifecycle, so
        // no updates reach a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            words.collect { controller.submitList(it) }
        }
        val selection = viewModel.getSelection()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            selection.collect { controller.bindSelection(it) }
        }
        val deleteEvents = viewModel.getDeleteEvents()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The for loop suspends for each next event, so events are handled one at a time, in
            // order.
            for (result in deleteEvents) controller.onDeleteEvent(result)
        }
        val wordEvents = viewModel.getLearnEvents()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (result in wordEvents) controller.onLearnEvent(result)
        }
    }

    // Navigation is handled by the parent fragment or, if there is none, by the activity.
    private val router: Router get() = (parentFragment ?: activity) as Router

    /** Navigation actions provided by the host of this screen. */
    interface Router {
        fun openSettings()
        /**
         * The id comes from the clicked Word, and the view is the one the controller passed in.
         */
        fun openWordDetails(id: Long, view: View)
        fun openSearch()
        fun openAddWord(view: View)
    }
}
