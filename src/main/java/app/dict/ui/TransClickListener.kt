/*
 * On click, asks the word view to show a TransEditDialog under the tag edit_trans. The dialog is
 * built from the validator that showDialog supplies and the holder's translation, with the word
 * view as its callback.
 */
package app.dict.ui

import android.view.View
import androidx.core.os.bundleOf
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.dravalia.vocup.data.api.Trans

/** A tap on a translation opens it for editing. */
class TransClickListener(
    private val wordView: WordView,
    private val holder: AdapterDelegateViewHolder<Trans>
) : View.OnClickListener {
    override fun onClick(v: View) {
        wordView.showDialog("edit_trans") { validator ->
            TransEditDialog().apply {
                arguments = bundleOf(TransEditDialog.Args::class.java.name to TransEditDialog.Args(holder.item, validator))
                callback = wordView
            }
        }
    }
}
