package app.dict.ui

import android.util.TypedValue
import android.widget.TextView

/** Before the title is drawn, a word too long for one line gets a smaller text size. */
class WordTextPreDraw(private val textView: TextView) : Runnable {
    override fun run() {
        val width = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
        val textWidth = textView.paint.measureText(textView.text.toString())
        if (width > 0 && textWidth > width) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize * width / textWidth)
        }
    }
}
