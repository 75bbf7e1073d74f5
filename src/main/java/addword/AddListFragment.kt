/*
 * Shows the list of words being added and wires it both ways between a view controller and the
 * model reached through the fragment's `ListItem`. In `onViewStateRestored` it builds the binding,
 * snackbar factory and preferences into an `AddListController`. The controller's listener forwards
 * user actions to the model, or to a `Router` for navigation. Coroutines tied to the view
 * lifecycle then push model state and one-off events back into the list controller. Item clicks
 * and removals come in two kinds, saved and local, each with its own model call.
 */
package addword

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import feature.addword.binding.AddWordBinding
import app.addword.importing.AddListController
import app.addword.model.ListEntry
import app.addword.model.ListItem
import app.addword.model.TransItem
import app.di2.getPreferences
import app.di2.getSnackbarFactory
import app.feature.learn.postponeUntilViewCreated
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import app.postpone.PostponeControl
import app.postpone.PostponeHost
import ru.dravalia.vocup.R
import ui.snackbar.SnackbarFactory
import java.util.Locale

class AddListFragment : Fragment(R.layout.fragment_add_list), PostponeHost {

    /**
     * Resolved on first access by invoking `ListArgsProvider`, whose result is cast to `ListItem`;
     * the cast throws if the provider returns another type.
     */
    private val viewModel by lazy<ListItem> {
        val argsProvider = ListArgsProvider(this)
        argsProvider() as ListItem
    }

    /**
     * `lazy` takes the `ScopedStateProvider` as its initializer function, so the pool is created
     * on first access and handed to the controller at construction.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool by lazy(ScopedStateProvider(this))

    /**
     * The postponeFunc block waits for the first emission of items, so postponement lasts until the
     * list has content to show.
     */
    private val postponementJob = postponeUntilViewCreated(100L, postponeFunc = { viewModel.model.items.first() })

    /**
     * Lets a `PostponeHost` caller reach the postponement job declared above.
     */
    override val handle: PostponeControl
        get() = postponementJob


    /**
     * Found at click time as the parent fragment, or the activity when there is no parent; the
     * cast throws if that object does not implement it.
     */
    interface Router {
        fun openItem(wordId: Long, sourceItem: View)
    }


    /**
     * Parcelled as the title, then the string list; `createFromParcel` reads them back in that
     * same order.
     */
    data class Args(
        val title: String,
        val list: List<String>
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    // The `!!` asserts both values were written, so a parcel holding a null title
                    // or list fails here with an exception.
                    return Args(parcel.readString()!!, parcel.createStringArrayList()!!)
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeStringList(list)
        }
    }


    /**
     * Runs after each view creation, so every new view gets a fresh controller and collectors. The
     * collectors are cancelled when `viewLifecycleOwner` is destroyed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val bind = AddWordBinding.bind(requireView())
        val snacks: SnackbarFactory = getSnackbarFactory()
        val preferences: SharedPreferences = getPreferences()

        val listener = object : AddListController.Listener {
            override fun onAddAll() {
                viewModel.model.addAll()
            }

            override fun onRemoveAll() {
                viewModel.model.removeAll()
            }

            override fun onLocaleChanged(locale: Locale?) {
                viewModel.model.setLanguage(locale)
            }

            override fun onDefinitionClick(item: ListEntry.SavedEntry, srcView: View) {
                val router: Router = (parentFragment ?: activity) as Router
                router.openItem(item.wordId, srcView)
            }

            override fun onRemoveDefinition(item: ListEntry.SavedEntry) {
                viewModel.model.removeSaved(item)
            }

            override fun onToggleTrans(trans: TransItem, def: ListEntry.SavedEntry) {
                viewModel.model.updateTranslation(trans, def)
            }

            override fun onLocalClick(item: ListEntry.LocalEntry, srcView: View) {
                val router: Router = (parentFragment ?: activity) as Router
                router.openItem(item.wordId, srcView)
            }

            override fun onRemoveLocal(item: ListEntry.LocalEntry) {
                viewModel.model.removeLocal(item)
            }

            override fun onNewWordChosen(item: ListEntry.NewEntry) {
                viewModel.model.addNew(item)
            }

            override fun onAddDict(item: ListEntry.DictEntry) {
                viewModel.model.addDict(item)
            }
        }
        val controller = AddListController(bind, snacks, recycledViewPool, preferences, listener)
        controller.bind.toolbar.title = viewModel.title

        val model = viewModel.model
        // `launchWhenStarted` suspends each collector while the view is below STARTED and resumes
        // it afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.items.collect {
                // A null emission clears the adapter by showing an empty list.
                controller.listController.wordsAdapter.setItems(it ?: emptyList())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.loading.collect {
                controller.listController.setLoading(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.listActions.collect {
                // Each `listActions` value carries two flags that enable or disable the add-all
                // and remove-all menu entries.
                controller.listController.addAllItem.isEnabled = it.addAll
                controller.listController.removeAllItem.isEnabled = it.removeAll
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.langConfig.collect {
                controller.listController.showLanguages(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each removal event that is received is shown as an undo message carrying its undo
            // value. The next two loops do the same with their own message strings.
            for (undo in model.onWordRemoved) {
                controller.listController.showUndoMessage(R.string.word_removed, undo)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (undo in model.onWordsRemoved) {
                controller.listController.showUndoMessage(R.string.words_removed, undo)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (undo in model.onWordsAdded) {
                controller.listController.showUndoMessage(R.string.words_added, undo)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The received limit value is passed unchanged to the list controller for display.
            for (limit in model.onLimitExceeded) {
                controller.listController.showLimitExceeded(limit)
            }
        }
    }
}
