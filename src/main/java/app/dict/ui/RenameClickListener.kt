/*
 * On click, hands the trimmed translation input to the dialog's transCallback, or does nothing
 * when that callback is null.
 */
package app.dict.ui

import android.content.DialogInterface
import app.ui.binding.TransDialogBinding

class RenameClickListener(
    private val dialog: AddTransDialog,
    private val binding: TransDialogBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Blank input reaches addTrans as an empty string.
        if (dialog.transCallback != null) {
            val trans = binding.transInput.text.toString().trim()
            dialog.transCallback!!.addTrans(trans)
        }
    }
}
