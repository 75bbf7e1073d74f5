/*
 * Adds words from a search screen: an optional input string from the arguments seeds an
 * AddWordController built over the bound view, and the controller's callbacks are forwarded to the
 * EditableItem's model or to the Router host. Model state flows back the other way. Loading,
 * items, language configuration and list-action flags go into the controller's list controller.
 * The undo and limit streams become messages. The screen transition is held back until the model's
 * item flow emits once, and the controller is rebuilt in onViewStateRestored each time the view is
 * created.
 */
package addword

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import feature.addword.binding.SearchBinding
import app.addword.importing.AddWordController
import app.addword.model.EditableItem
import app.addword.model.ListEntry
import app.addword.model.TransItem
import app.addword.model.Limits
import app.di2.getViewActionListener
import app.di2.getPreferences
import app.di2.getSnackbarFactory
import app.feature.learn.postponeUntilViewCreated
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.parcelize.Parcelize
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import ru.dravalia.vocup.R

class AddWordFragment : Fragment(R.layout.fragment_add_word), PostponeHost {

    @Parcelize
    data class Args(val input: String) : Parcelable

    interface Router {
        fun openWord(
            wordId: Long,
            view: View,
        )
    }

    // Arguments are stored under the Args class name
    private val inputWord: String? by lazy {
        // Yields null when there are no arguments or no Args entry, and that null is passed
        // straight to the controller as the input word.
        arguments?.getParcelable<Args>(Args::class.java.name)?.input
    }

    /**
     * Invokes the provider built for this fragment on first access and casts the result, so a
     * result that is not an EditableItem throws ClassCastException there.
     */
    private val viewModel: EditableItem by lazy { WordsStoreProvider(this)() as EditableItem }
    /**
     * Held by the fragment instance rather than the view, so every controller built across view
     * recreations receives the same pool.
     */
    private val recycledPool: RecyclerView.RecycledViewPool by lazy(ScopedStateProvider(this))

    // Holds the transition back until the first list of items has been emitted
    private val postponementJob =
        postponeUntilViewCreated {
            viewModel.model.items.first()
        }

    /**
     * Exposes the postponement job to PostponeHost callers.
     */
    override val handle: PostponeControl
        get() = postponementJob

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // requireView() throws if no view exists, which is why this runs in onViewStateRestored,
        // after the view is created.
        SearchBinding.bind(requireView()).also { ui ->
            AddWordController(
                ui,
                childFragmentManager,
                getViewActionListener(),
                recycledPool,
                inputWord,
                getSnackbarFactory(),
                getPreferences(),
                Limits.range,
                object : AddWordController.Callback {
                    override fun onToggleTrans(
                        trans: TransItem,
                        def: ListEntry.SavedEntry,
                    ) {
                        viewModel.model.updateTranslation(trans, def)
                    }

                    override fun onAddDict(item: ListEntry.DictEntry) {
                        viewModel.model.addDict(item)
                    }

                    override fun onTextEntered(input: String) {
                        // Text input goes to the EditableItem itself, while the other callbacks go
                        // to its model.
                        viewModel.setText(input)
                    }

                    override fun onLocaleChanged(locale: Locale?) {
                        viewModel.model.setLanguage(locale)
                    }

                    // The router is the parent fragment, or the hosting activity if there is none
                    private val host: Router
                        get() = (parentFragment ?: activity) as Router

                    override fun onLocalClick(
                        item: ListEntry.LocalEntry,
                        srcView: View,
                    ) {
                        // Local and saved entries both open by their wordId, with the clicked view
                        // passed along as the source view.
                        host.openWord(item.wordId, srcView)
                    }

                    override fun onRemoveLocal(item: ListEntry.LocalEntry) {
                        viewModel.model.removeLocal(item)
                    }

                    override fun onRemoveDefinition(item: ListEntry.SavedEntry) {
                        viewModel.model.removeSaved(item)
                    }

                    override fun onDefinitionClick(
                        item: ListEntry.SavedEntry,
                        srcView: View,
                    ) {
                        host.openWord(item.wordId, srcView)
                    }

                    override fun onNewWordChosen(item: ListEntry.NewEntry) {
                        viewModel.model.addNew(item)
                    }

                    override fun onAddAll() {
                        viewModel.model.addAll()
                    }

                    override fun onRemoveAll() {
                        viewModel.model.removeAll()
                    }
                },
            ).also { controller ->
                val model = viewModel.model
                // Every collector below runs in the view lifecycle scope, so it is cancelled with
                // the view and recreated by the next onViewStateRestored. Collection only proceeds
                // while the view is at least STARTED.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    model.loading.collect { controller.listController.setLoading(it) }
                }
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // A null emission clears the adapter by passing an empty list, for example
                    // before any search result exists.
                    model.items.collect { controller.listController.wordsAdapter.setItems(it ?: emptyList()) }
                }
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    model.langConfig.collect { controller.listController.showLanguages(it) }
                }
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // The two menu items are enabled independently, so addAll and removeAll can
                    // both be true at once.
                    model.listActions.collect { state ->
                        controller.listController.addAllItem.isEnabled = state.addAll
                        controller.listController.removeAllItem.isEnabled = state.removeAll
                    }
                }
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    for (undo in model.onWordRemoved) {
                        // The singular message goes here and the plural one is used for
                        // onWordsRemoved below.
                        controller.listController.showUndoMessage(R.string.word_removed, undo)
                    }
                }
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // Each limit value is shown as its own message, in the order it arrives.
                    for (limit in model.onLimitExceeded) {
                        controller.listController.showLimitExceeded(limit)
                    }
                }
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    for (undo in model.onWordsRemoved) {
                        controller.listController.showUndoMessage(R.string.words_removed, undo)
                    }
                }
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    for (undo in model.onWordsAdded) {
                        // Every batch added produces one undo message carrying its own undo value.
                        controller.listController.showUndoMessage(R.string.words_added, undo)
                    }
                }
            }
        }
    }
}
