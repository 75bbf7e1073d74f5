/*
 * On click, splits the import box's text into lines, trims each, drops those whose length lies
 * outside wordLengthRange, and hands the rest to the callback.
 */
package app.addword.importing

import android.view.View
import feature.addword.binding.EditWordBinding

internal class WordImportClickListener(
    private val importBinding: EditWordBinding,
    private val callback: ImportView.ImportCallback,
    private val wordLengthRange: IntRange
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.onImport(
            importBinding.importInput.text.lines()
                .map { it.trim() }
                .filter { it.length in wordLengthRange }
                .toList(),
            view
        )
    }
}
