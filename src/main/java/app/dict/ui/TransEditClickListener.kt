/*
 * On click, sends the dialog's callback the original Trans from its args together with the trimmed
 * input text; nothing happens when the callback is null.
 */
package app.dict.ui

import android.content.DialogInterface
import app.ui.binding.TransDialogBinding
import ru.dravalia.vocup.data.api.Trans

class TransEditClickListener(
    private val dialog: TransEditDialog,
    private val binding: TransDialogBinding
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (dialog.callback != null) {
            val oldTrans: Trans = dialog.args.trans
            // Whitespace-only input arrives as an empty string.
            val newTrans = binding.transInput.text.toString().trim()
            dialog.callback!!.onEditTrans(oldTrans, newTrans)
        }
    }
}
