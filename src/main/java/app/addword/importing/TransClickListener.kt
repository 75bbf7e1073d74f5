package app.addword.importing

import android.view.View
import m.d.a.g.a

class TransClickListener(private val adapterDelegate: a) : View.OnClickListener {
    /**
     * Requires adapterDelegate.t to be a TransAdapter, or the cast throws.
     */
    override fun onClick(view: View) {
        (adapterDelegate.t as TransAdapter).onToggleTrans(adapterDelegate.y())
    }
}
