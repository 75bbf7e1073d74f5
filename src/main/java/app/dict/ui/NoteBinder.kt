/*
 * Binds a note row by copying the holder's current note text into the row's text view.
 */
package app.dict.ui

import app.ui.binding.NoteItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.dravalia.vocup.data.api.Note

/** Shows the holder's note text. */
class NoteBinder(
    private val binding: NoteItemBinding,
    private val holder: AdapterDelegateViewHolder<Note>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, and every call rebinds the text.
     */
    override fun invoke(payloads: List<Any>) {
        binding.textView.text = holder.item.text
    }
}
