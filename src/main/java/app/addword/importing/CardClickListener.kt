/*
 * Sends a click to the DefAdapter callback's onLocalClick with the holder's LocalEntry and the
 * root view of the given LocalItemBinding card; the casts throw if the holder is unbound or holds
 * another entry type.
 */
package app.addword.importing

import android.view.View
import app.addword.model.ListEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import feature.addword.binding.LocalItemBinding

internal class CardClickListener(private val holder: AdapterDelegateViewHolder<*>, private val card: LocalItemBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.bindingAdapter as DefAdapter).callback.onLocalClick(holder.item as ListEntry.LocalEntry,
                card.root)
    }
}
