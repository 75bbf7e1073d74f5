package app.addword.importing

import android.view.View
import app.addword.model.TransItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class TransClickListener(private val adapterDelegate: AdapterDelegateViewHolder<TransItem>) : View.OnClickListener {
    /**
     * Requires adapterDelegate.bindingAdapter to be a TransAdapter, or the cast throws.
     */
    override fun onClick(view: View) {
        (adapterDelegate.bindingAdapter as TransAdapter).onToggleTrans(adapterDelegate.item)
    }
}
