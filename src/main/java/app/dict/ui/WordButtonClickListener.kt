/*
 * On click, hands the title's current text to the word view's tts to show.
 */
package app.dict.ui

import android.view.View
import app.ui.binding.StudyScreenBinding

/** The pronunciation button speaks the word. */
class WordButtonClickListener(
    private val wordView: WordView,
    private val bind: StudyScreenBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        wordView.tts.show(bind.wordText.text)
    }
}
