/*
 * Drives the bulk word-import screen, all wired up in init. Text in importInput flows through
 * inputFlow into a background formatting pipeline, and its latest result, a pair of the original
 * and the cleaned text, enables the format menu item and is applied when that item is tapped. A
 * separate watcher shows the search button and enables the clear item. Format and clear both
 * change the text and offer an undo snackbar that holds the previous text. Inset listeners pad the
 * bar and the input and lift the search button.
 */
package app.addword.importing

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.graphics.Insets
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.feature.learn.applyInitialPadding
import app.feature.learn.consumeFirstAttach
import app.feature.learn.replaceText
import app.feature.learn.setInsetsListenerAll
import app.feature.learn.setInsetsListenerPartial
import app.feature.learn.setNavigationBackListener
import app.widget.TextFlowWatcher
import com.google.android.material.snackbar.Snackbar
import feature.addword.binding.EditWordBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import ru.dravalia.vocup.R
import ui.snackbar.SnackbarFactory
import ui.snackbar.ViewActionListener

internal class ImportView(
    bind: EditWordBinding,
    softInput: ViewActionListener,
    snacks: SnackbarFactory,
    wordLength: IntRange,
    callback: ImportCallback
) {
    /**
     * Main-dispatcher scope that holds the eager formatting state and the menu-state collector
     * launched in init.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val separatorRegex = Regex("[\\s,?!:;…\"\\\\._()\\]\\[/]+")
    /**
     * Seeded with the current text, so any pre-filled input is formatted at construction, before
     * the first edit.
     */
    private val inputFlow = MutableStateFlow(bind.importInput.text.toString())
    /**
     * transformLatest cancels an unfinished format when newer text arrives, flowOn moves the
     * splitting onto Default, and stateIn starts eagerly with null, which means no result yet.
     */
    private val formattedText = inputFlow
            .transformLatest<String, Pair<String, String>?> { text -> formatWords(this, text, wordLength) }
            .flowOn(Dispatchers.Default)
            .stateIn(scope, SharingStarted.Eagerly, null)

    init {
        bind.importInput.addTextChangedListener(TextFlowWatcher(inputFlow))
        if (bind.consumeFirstAttach())
            softInput.onAction(bind.importInput)
        bind.importToolbar.setNavigationBackListener()
        bind.importSearch.setOnClickListener(WordImportClickListener(bind, callback, wordLength))
        bind.importToolbar.menu.findItem(R.id.menu_format_words)
                .setOnMenuItemClickListener {
                    // While formatting is pending the value is null, so the tap does nothing but
                    // is still consumed. Otherwise the input gets the cleaned text and a kind 0
                    // snackbar keeps the old text for undo.
                    formattedText.value?.let { (old, new) ->
                        bind.importInput.replaceText(new)
                        snacks.show(bind.root.findViewTreeLifecycleOwner()) { FormatSnackbar(0, bind, old)(this) }
                    }
                    true
                }
                .also {
                    formattedText.filterNotNull() // null marks a formatting still in progress
                            .onEach(ButtonStateUpdater(it)::invoke)
                            .launchIn(scope)
                }
        bind.importToolbar.menu.findItem(R.id.menu_clear_input)
                .setOnMenuItemClickListener(ClearInputListener(bind, snacks))
                .also {
                    val watcher = ImportTextWatcher(bind.importInput, bind, it, wordLength)
                    bind.importInput.addTextChangedListener(watcher)
                    // Run once by hand because the watcher only reacts to later edits, so the
                    // initial button and item states would otherwise stay at their defaults.
                    watcher.afterTextChanged(bind.importInput.text)
                }
        bind.importBar.setInsetsListenerPartial(InsetsListener.TOP_PADDING)
        bind.importInput.setInsetsListenerAll(InsetsListener.BOTTOM_PADDING)
        bind.importSearch.setInsetsListenerAll(InsetsListener.BOTTOM_TRANSLATION)
    }

    /**
     * Copies the text before clearing it, then shows a kind 1 snackbar whose undo action carries
     * that copy.
     */
    private class ClearInputListener(private val binding: EditWordBinding, private val snacks: SnackbarFactory) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            val oldText = binding.importInput.text.toString()
            binding.importInput.text.clear()
            snacks.show(binding.root.findViewTreeLifecycleOwner()) { FormatSnackbar(1, binding, oldText)(this) }
            return true
        }
    }

    private class ImportTextWatcher(private val input: EditText, private val binding: EditWordBinding, private val item: MenuItem, private val wordLength: IntRange) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The search button shows if at least one trimmed line has a length within wordLength.
            // For example, with 2..20 the lines "a" and "  cat " show it, because "cat" trims to
            // length 3.
            if (input.text.lineSequence().any {
                        val trimLength = TextUtils.getTrimmedLength(it)
                        wordLength.first <= trimLength && trimLength <= wordLength.last }) binding.importSearch.show()
            else binding.importSearch.hide()
            // The clear item is enabled only when there is text to clear.
            item.isEnabled = !s.isNullOrEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private class ButtonStateUpdater(private val item: MenuItem) : (Pair<String, String>) -> Unit {
        override fun invoke(oldToNew: Pair<String, String>) {
            // Enabled only for a non-empty result that differs from the input, so text that is
            // already formatted maps to itself and disables the item.
            item.isEnabled = oldToNew.second.isNotEmpty() && oldToNew.first != oldToNew.second
        }
    }

    /**
     * kind 0 sets the formatted message and kind 1 the deleted message, and both attach an undo
     * action built from the saved text. Any other kind leaves the snackbar untouched.
     */
    private class FormatSnackbar(private val kind: Int, private val binding: EditWordBinding, private val text: String) : (Snackbar) -> Unit {
        override fun invoke(s: Snackbar) {
            when (kind) {
                0 -> {
                    s.setText(R.string.words_formatted)
                    s.setAction(R.string.undo, ImportClickListener(binding, text))
                }
                1 -> {
                    s.setText(R.string.text_deleted)
                    s.setAction(R.string.undo, ImportClickListener(binding, text))
                }
            }
        }
    }

    /**
     * Emits null first to mark the work as pending, then the pair of input and result. A piece is
     * kept if its length is within wordLength and it has at least wordLength.first letters, and
     * case-insensitive duplicates keep only the first one. With 2..20, "Cat, dog! cat x a1" gives
     * Cat and dog on separate lines: x is too short, cat repeats Cat, and a1 has only one letter.
     */
    private suspend fun formatWords(collector: FlowCollector<Pair<String, String>?>, input: String, wordLength: IntRange) {
        collector.emit(null)
        val splitter = separatorRegex.split(input)
                .filter {
                    it.length in wordLength.first..wordLength.last
                            && (it.count { it.isLetter() } >= wordLength.first)
                }
                .distinctBy { it.lowercase(Locale.ROOT) }
        collector.emit(input to splitter.joinToString("\n"))
    }

    /**
     * The private constructor limits instances to the three companion constants: kind 0 pads the
     * top by the top inset, 1 pads the bottom, and 2 shifts the view up by the bottom inset
     * instead of padding it.
     */
    private class InsetsListener private constructor(private val kind: Int) : (View, Insets) -> Unit {
        override fun invoke(view: View, insets: Insets) {
            when (kind) {
                0 -> view.applyInitialPadding(top = insets.top)
                1 -> view.applyInitialPadding(bottom = insets.bottom)
                2 -> view.translationY = -insets.bottom.toFloat()
            }
        }

        companion object {
            val TOP_PADDING = InsetsListener(0)
            val BOTTOM_PADDING = InsetsListener(1)
            val BOTTOM_TRANSLATION = InsetsListener(2)
        }
    }

    /**
     * Receives the words to import and a view; here it is only handed to WordImportClickListener.
     */
    interface ImportCallback {
        fun onImport(words: List<String>, anchor: View)
    }
}
