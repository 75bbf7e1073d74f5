package app.dict.ui

import android.view.View
import androidx.core.os.bundleOf

/** The header's add button opens the dialog for a new translation. */
class HeaderAddClickListener(private val wordView: WordView) : View.OnClickListener {
    override fun onClick(v: View) {
        wordView.showDialog("add_trans") { validator ->
            AddTransDialog().apply {
                arguments = bundleOf(WordValidator::class.java.name to validator)
                transCallback = wordView
            }
        }
    }
}
