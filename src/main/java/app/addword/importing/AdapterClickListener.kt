/*
 * Turns a click into the DefAdapter callback's onAddDict with the holder's DictEntry; the casts
 * throw if the holder is unbound or holds another entry type.
 */
package app.addword.importing

import android.view.View
import app.addword.model.ListEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

internal class AdapterClickListener(private val holder: AdapterDelegateViewHolder<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.bindingAdapter as DefAdapter)
                .callback.onAddDict(holder.item as ListEntry.DictEntry)
    }
}
