package app.widget

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Puts the text of the watched view into the flow after every change.
 */
class TextFlowWatcher(private val flow: MutableStateFlow<String>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        flow.value = s?.toString().orEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
