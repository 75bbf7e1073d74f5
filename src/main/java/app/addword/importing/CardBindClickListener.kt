/*
 * Sends a click to the DefAdapter callback's onDefinitionClick with the holder's SavedEntry and
 * the root view of the given DefGroupBinding card; the casts throw if the holder is unbound or
 * holds another entry type.
 */
package app.addword.importing

import android.view.View
import app.addword.model.ListEntry
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import feature.addword.binding.DefGroupBinding

internal class CardBindClickListener(private val holder: AdapterDelegateViewHolder<*>, private val card: DefGroupBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.bindingAdapter as DefAdapter)
                .callback.onDefinitionClick(holder.item as ListEntry.SavedEntry, card.root)
    }
}
