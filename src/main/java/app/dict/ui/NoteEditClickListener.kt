/*
 * On click, builds a NoteEditDialog around the holder's current note and makes the word view its
 * callback. It then shows the dialog with the word view's fragment manager under the tag
 * edit_note.
 */
package app.dict.ui

import android.view.View
import androidx.core.os.bundleOf
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.dravalia.vocup.data.api.Note

/** The note's edit button opens the note dialog. */
class NoteEditClickListener(
    private val wordView: WordView,
    private val holder: AdapterDelegateViewHolder<Note>
) : View.OnClickListener {
    override fun onClick(v: View) {
        NoteEditDialog().apply {
            arguments = bundleOf(NoteEditDialog.Args::class.java.name to NoteEditDialog.Args(holder.item))
            callback = wordView
        }.show(wordView.fm, "edit_note")
    }
}
