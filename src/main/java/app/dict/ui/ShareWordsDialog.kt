/*
 * Shows a dialog whose three checkboxes choose whether pronunciations, translations and notes are
 * shared along with the words whose ids are passed in. The positive button is wired only once the
 * dialog is shown. Clicking it launches a coroutine that loads the words, restores the requested
 * order, builds the text off the main thread and opens a share chooser. If that launch throws, the
 * text is written to a file and offered through a FileProvider uri instead, and the dialog then
 * dismisses itself.
 */
package app.dict.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dict.api.WordRepository
import app.feature.learn.context
import app.feature.learn.showToast
import app.feature.learn.startChooserActivity
import app.ui.binding.CheckBoxPanelBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.get
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Word
import java.io.IOException

class ShareWordsDialog : DialogFragment(R.layout.dialog_share_words) {
    @Parcelize
    data class Args(val wordIds: List<Long>) : Parcelable

    /**
     * Args are read from the arguments bundle under the Args class name. requireNotNull throws if
     * they are absent, and lazy defers the lookup until first use.
     */
    private val args by lazy { requireNotNull(requireArguments().getParcelable<Args>(Args::class.java.name)) }
    private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<WordRepository>()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_share_words, null, false)
        // missingId holds the next view to look up, so the exception below names the first
        // checkbox that is absent; e.g. if notes is found but prons is missing, it is left at
        // sharePronsCb.
        var missingId = R.id.shareNotesCb
        val notesCb = view.findViewById<CheckBox>(R.id.shareNotesCb)
        if (notesCb != null) {
            missingId = R.id.sharePronsCb
            val pronsCb = view.findViewById<CheckBox>(R.id.sharePronsCb)
            if (pronsCb != null) {
                missingId = R.id.shareTransCb
                val transCb = view.findViewById<CheckBox>(R.id.shareTransCb)
                if (transCb != null) {
                    val binding = CheckBoxPanelBinding(view as ScrollView, notesCb, pronsCb, transCb)
                    val alertBuilder = MaterialAlertDialogBuilder(requireContext())
                    alertBuilder.setView(binding.root)
                    alertBuilder.setTitle(R.string.title_share_words)
                    alertBuilder.setPositiveButton(R.string.share, null)
                    alertBuilder.setNegativeButton(R.string.cancel, null)
                    val dialog = alertBuilder.create()
                    dialog.setOnShowListener(ShareDialogShowListener(dialog, binding, this))
                    return dialog
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private suspend fun shareWords(
        binding: CheckBoxPanelBinding,
        pronsLabel: String,
        transLabel: String,
        notesLabel: String
    ) {
        // Maps each id to its index in args, e.g. [7, 3] gives {7=0, 3=1}, so the sort restores
        // the caller's order whatever order the repository returns. A repeated id keeps its last
        // index.
        val wordOrder = args.wordIds.mapIndexed { i, id -> id to i }.toMap()
        val wordAndNotes = repository.getWordsWithNotes(args.wordIds)
            .sortedWith(WordOrderComparator(wordOrder))
        // buildShareText yields once per word, so building on Default can be cancelled between
        // words.
        val sharingText = withContext(Dispatchers.Default) {
            buildShareText(
                wordAndNotes,
                binding.secondCheckBox.isChecked,
                pronsLabel,
                binding.thirdCheckBox.isChecked,
                transLabel,
                binding.firstCheckBox.isChecked,
                notesLabel
            )
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, sharingText)
            .setType("text/plain")
        // Any exception from the plain-text chooser launch is captured instead of thrown, and that
        // selects the file fallback below.
        val result = kotlin.runCatching {
            startChooserActivity(shareIntent)
        }
        // Sharing as plain text failed, so the text is shared as a file instead.
        if (result.isFailure) {
            try {
                // Only IOException is turned into a toast here; anything else thrown by the
                // fallback propagates out of the coroutine.
                startChooserActivity(createShareIntent(sharingText))
            } catch (e: IOException) {
                binding.context.showToast(R.string.cant_share_words)
            }
        }
        dismiss()
    }

    private suspend fun createShareIntent(text: String): Intent {
        val context = requireContext()
        // runInterruptible turns cancellation of the share job into a thread interrupt of the file
        // write.
        val file = runInterruptible(block = WordsFileWriter(context, text))
        // This must match the authority of the FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        val authority = "${context.packageName}.files"
        val uri = FileProvider.getUriForFile(context, authority, file)
        return Intent(Intent.ACTION_SEND)
            .setType(
                context.contentResolver.getType(uri)
            )
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, uri)
    }

    private suspend fun buildShareText(
        wordAndNotes: List<Pair<Word, Note>>,
        showPronunciations: Boolean,
        pronsLabel: String,
        showTranslations: Boolean,
        transLabel: String,
        showNotes: Boolean,
        notesLabel: String
    ) = buildString {
        // Each word becomes a block made of its text, then optional labelled lines for
        // pronunciation, translations and note, with blocks separated by one blank line.
        for ((i, wordAndNote) in wordAndNotes.withIndex()) {
            yield()
            val (word, note) = wordAndNote
            if (i > 0) {
                append("\n\n")
            }
            append(word.text)
            if (showPronunciations && word.prons != null) {
                append("\n${pronsLabel}: ${word.prons}")
            }
            if (showTranslations && word.trans.isNotEmpty()) {
                // Appends the prefix once, then each translation's text separated by a comma and a
                // space, e.g. a label line ending in "a, b".
                word.trans.joinTo(this, ", ", "\n${transLabel}: ") { it.text }
            }
            if (showNotes && note.text.isNotBlank()) {
                append("\n${notesLabel}:")
                // The label stands on its own line and the trimmed note follows on the next; blank
                // notes are skipped above.
                append('\n').append(note.text.trim())
            }
        }
    }

    private inner class ShareDialogShowListener(
        private val dialog: AlertDialog, private val binding: CheckBoxPanelBinding,
        private val parent: ShareWordsDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val resources = parent.resources
            val notesLabel = resources.getString(R.string.label_notes)
            val pronsLabel = resources.getString(R.string.label_prons)
            val transLabel = resources.getString(R.string.label_trans)

            // Setting the button's own click listener replaces AlertDialog's default handler,
            // which would dismiss on click, so the dialog stays open while sharing runs.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // One share a dialog: the button stays off until shareWords dismisses it. The job
                // is tied to the fragment lifecycle and is cancelled when it is destroyed.
                it.isEnabled = false
                parent.lifecycleScope.launch {
                    shareWords(binding, pronsLabel, transLabel, notesLabel)
                }
            }
        }
    }
}
