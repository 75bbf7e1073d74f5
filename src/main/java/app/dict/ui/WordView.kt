/*
 * Drives the word study screen: one list holds a header row, the word's translations and its note,
 * and the class wires toolbar actions, drag-to-reorder, swipe-to-delete and the edit dialogs
 * around it. Data enters through transFlow and noteFlow; once both hold values, a coroutine
 * rebuilds the list and diffs it against the old one. Every user action, whether from a list row,
 * the toolbar or a dialog result, is passed on to WordCallbacks rather than applied here. The only
 * change the view makes to its list on its own is the row swaps during a drag. Dialogs are opened
 * through showDialog, which needs word to be set first.
 */
package app.dict.ui

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import app.dictionary.model.TranslatorService
import app.feature.learn.applyInitialPadding
import app.feature.learn.createSwipeCallback
import app.feature.learn.context
import app.feature.learn.createDefaultDiffCallback
import app.feature.learn.setInsetsListenerPartial
import app.feature.learn.setNavigationBackListener
import app.settings.util.DiffCallback
import app.ui.binding.NoteItemBinding
import app.ui.binding.RowItemBinding
import app.ui.binding.StudyScreenBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Trans
import ru.dravalia.vocup.data.api.Word
import ui.snackbar.MessageSink
import ui.snackbar.SnackbarFactory
import ui.swipe.SwipeCallback

class WordView(
    val bind: StudyScreenBinding,
    val tts: MessageSink,
    val snacks: SnackbarFactory,
    val fm: FragmentManager,
    @JvmField val callback: WordCallbacks
) : TransEditDialog.TransEditListener, AddTransDialog.TransInputListener,
    NoteEditDialog.NoteEditListener {

    /** List item that marks the translations header row. */
    object Data

    /**
     * Every change the user asks for leaves the view through these methods.
     */
    interface WordCallbacks {
        fun addTrans(transText: String)
        fun deleteTrans(trans: Trans)
        fun editTrans(trans: Trans, newText: String)
        fun editNote(newNote: String)
        fun toggleLearn()
        fun saveTransOrder(trans: List<Trans>)
        fun deleteWord()
        fun openLink(url: String)
    }

    var lastLearning: Boolean? = null
    /**
     * Read only by showDialog; while null, showDialog does nothing.
     */
    var word: Word? = null

    /**
     * Both flows start as null, so the list stays empty until each has received a value.
     */
    val transFlow = MutableStateFlow<List<Trans>?>(null)
    val noteFlow = MutableStateFlow<Note?>(null)

    /**
     * Holds three row kinds: Trans rows, the Data header and the Note row. Each delegate looks up
     * its views when a holder is created and throws NullPointerException, naming the resource, if
     * the layout lacks one.
     */
    @SuppressLint("ClickableViewAccessibility")
    val listAdapter = ListDelegationAdapter<List<Any>>(
        adapterDelegate<Trans, Any>(R.layout.item_trans) {
            val transDrag = itemView.findViewById<ImageView>(R.id.trans_drag)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.trans_drag)
                )
            val transText = itemView.findViewById<TextView>(R.id.trans_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.trans_text)
                )
            val root = itemView as LinearLayout
            val itemBinding = RowItemBinding(root, transDrag, transText)
            // The drag-handle listeners and the row click listener get the delegate scope, so they
            // can act on the item currently bound to this holder.
            transDrag.setOnTouchListener(TransDragTouchListener(this@WordView, this))
            transDrag.setOnClickListener(TransDragClickListener(itemBinding, this@WordView, this))
            root.setOnClickListener(TransClickListener(this@WordView, this))
            // Registers TransListUpdater to run each time this holder is bound to a translation.
            bind(TransListUpdater(itemBinding, this))
        },
        adapterDelegate<Data, Any>(R.layout.item_trans_header) {
            val transHeaderAdd = itemView.findViewById<ImageView>(R.id.transHeaderAdd)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.transHeaderAdd)
                )
            itemView.findViewById<TextView>(R.id.transHeaderText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.transHeaderText)
                )
            itemView as LinearLayout
            transHeaderAdd.setOnClickListener(HeaderAddClickListener(this@WordView))
        },
        adapterDelegate<Note, Any>(R.layout.item_note) {
            val noteEdit = itemView.findViewById<ImageView>(R.id.noteEdit)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.noteEdit)
                )
            val noteHeader = itemView.findViewById<TextView>(R.id.noteHeader)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.noteHeader)
                )
            val noteText = itemView.findViewById<TextView>(R.id.noteText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.noteText)
                )
            val noteBinding = NoteItemBinding(itemView as FrameLayout, noteEdit, noteHeader, noteText)
            noteEdit.setOnClickListener(NoteEditClickListener(this@WordView, this))
            bind(NoteBinder(noteBinding, this))
        }
    )

    /**
     * Only Trans rows may start a drag, so the header and note rows cannot be picked up. Moves are
     * applied to the adapter list at once, and the order is handed to the callback only from the
     * third lambda.
     */
    val dragTouchHelper = ItemTouchHelper(
        SwipeCallback(
            { viewHolder ->
                listAdapter.items!![viewHolder.adapterPosition] is Trans
            },
            { fromPosition, toPosition ->
                val trans = listAdapter.items!!.toMutableList().apply {
                    // Swaps within a copy, then replaces the adapter's items, so the swap never
                    // happens inside the list the adapter was holding.
                    Collections.swap(this, fromPosition, toPosition)
                }
                listAdapter.items = trans

                // A swap of non-adjacent items is reported as two moves
                if (abs(fromPosition - toPosition) > 1) {
                    // Example with positions 2 and 5: move(2, 4) carries the old item at 2 to 4
                    // and shifts rows 3 and 4 up to 2 and 3. Then move(5, 2) brings the old item
                    // at 5 to 2 and pushes the others back down, which leaves exactly the swapped
                    // order.
                    listAdapter.notifyItemMoved(
                        min(fromPosition, toPosition),
                        max(fromPosition, toPosition) - 1
                    )
                    listAdapter.notifyItemMoved(
                        max(fromPosition, toPosition),
                        min(fromPosition, toPosition)
                    )
                } else {
                    // Swapping two neighbours is the same as one move.
                    listAdapter.notifyItemMoved(fromPosition, toPosition)
                }
            },
            {
                // Drops the header and note rows so that only the translations, in their on-screen
                // order, are saved.
                val trans = listAdapter.items!!.filterIsInstance<Trans>()
                callback.saveTransOrder(trans)
            },
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        )
    )

    /**
     * Only Trans rows can be swiped. The row is not removed here; the list changes only when a new
     * value arrives through transFlow.
     */
    val swipeTouchHelper = createSwipeCallback(
        ContextCompat.getDrawable(bind.context, R.drawable.delete_item_hint_bg)!!,
        { listAdapter.items!![it.adapterPosition] is Trans },
        { viewHolder ->
            val item = listAdapter.items!![viewHolder.adapterPosition]
            callback.deleteTrans(trans = item as Trans)
        }
    )

    /**
     * Dialog results are forwarded unchanged, except that onEditNote below passes on only the new
     * text and drops the Note argument.
     */
    override fun addTrans(text: String) = callback.addTrans(transText = text)
    override fun onDeleteTrans(trans: Trans) = callback.deleteTrans(trans = trans)
    override fun onEditTrans(trans: Trans, newText: String) =
        callback.editTrans(trans = trans, newText = newText)

    override fun onEditNote(note: Note, newText: String) =
        callback.editNote(newNote = newText)

    init {

        with(bind.toolbar) {
            setNavigationBackListener()
            menu.findItem(R.id.menu_word_del).setOnMenuItemClickListener {
                callback.deleteWord()
                true
            }

            // Each submenu item maps its id to a TranslatorService; any other id throws
            // IllegalStateException. The URL is built from the text shown in wordText, not from
            // the word field.
            menu.findItem(R.id.menu_word_links).subMenu.forEach { menuItem ->
                menuItem.setOnMenuItemClickListener {
                    val service = when (menuItem.itemId) {
                        R.id.menu_google_translator -> TranslatorService.GoogleTranslator
                        R.id.menu_wiktionary -> TranslatorService.Wiktionary
                        R.id.menu_merriam_webster -> TranslatorService.MerriamWebster
                        R.id.menu_cambridge -> TranslatorService.Cambridge
                        else -> error("Unexpected item $menuItem")
                    }
                    callback.openLink(service.createUrl(bind.wordText.text.toString()))
                    true
                }
            }
        }

        bind.wordRv.apply {
            // Each touch helper is both attached and added as an item decoration so it can handle
            // gestures and also draw during them.
            setHasFixedSize(true)
            adapter = listAdapter
            swipeTouchHelper.attachToRecyclerView(this)
            addItemDecoration(swipeTouchHelper)
            dragTouchHelper.attachToRecyclerView(this)
            addItemDecoration(dragTouchHelper)
        }

        bind.wordPron.setOnClickListener(WordButtonClickListener(this, bind))
        bind.imageView.setOnClickListener(ShareCancelClickListener(this))

        // Pads the list bottom by the system inset so the last row can scroll clear of the
        // navigation area.
        bind.wordRv.setInsetsListenerPartial { view, insets ->
            view.applyInitialPadding(bottom = insets.bottom)
        }
        bind.wordInsetTop.setInsetsListenerPartial { view, insets ->
            view.applyInitialPadding(top = insets.top)
            // Re-apply the motion scene constraints after the top inset changed
            bind.root.updateState()
        }

        CoroutineScope(Dispatchers.Main).launch {
            // combine emits only after both flows hold a non-null value, then again on every
            // change to either. collectLatest cancels a diff that is still running when newer data
            // arrives.
            combine(transFlow.filterNotNull(), noteFlow.filterNotNull(), ::Pair)
                .collectLatest { (trans, note) ->
                    val oldItems = listAdapter.items
                    // The layout is fixed: the header at 0, translations at 1..n and the note at
                    // n+1. For example, three translations give five items with the note at 4.
                    val newItems = buildList<Any> {
                        add(Data)
                        addAll(trans)
                        add(note)
                    }
                    // The diff runs off the main thread. Items are then set and updates dispatched
                    // back on the main thread, in that order, so the adapter already holds the new
                    // list when it is notified.
                    val diffResult = withContext(Dispatchers.Default) {
                        // Translations are matched by id, other items by their type
                        val callback = DiffCallback(
                            oldItems,
                            newItems,
                            createDefaultDiffCallback<Any> { if (it is Trans) it.id else it.javaClass }
                        )
                        DiffUtil.calculateDiff(callback)
                    }
                    listAdapter.items = newItems
                    diffResult.dispatchUpdatesTo(listAdapter)
                }
        }

        // These tags must match the ones passed to showDialog. A dialog restored by the
        // FragmentManager carries no listener, so this view is set on it again. A fragment of
        // another type under the same tag would make the cast throw.
        fm.findFragmentByTag("add_trans")?.let {
            (it as AddTransDialog).transCallback = this
        }
        fm.findFragmentByTag("edit_trans")?.let {
            (it as TransEditDialog).callback = this
        }
        fm.findFragmentByTag("edit_note")?.let {
            (it as NoteEditDialog).callback = this
        }
    }

    /**
     * Builds a WordValidator from the texts of the current word's translations, hands it to the
     * factory and shows the resulting dialog under the given tag.
     */
    fun showDialog(tag: String, createDialog: (WordValidator) -> DialogFragment) {
        val word = word ?: return
        val trans = word.trans.map { it.text }
        val transInput = WordValidator(trans)
        createDialog(transInput)
            .show(fm, tag)
    }

}
