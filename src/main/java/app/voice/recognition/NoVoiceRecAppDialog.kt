/*
 * Shows an alert saying no voice recognition app was found. Its Install button hands control to
 * NoRecAppInstallListener, and both that listener and a cancel report back to the host through
 * Callback.
 */
package app.voice.recognition

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.vocup.R

class NoVoiceRecAppDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.no_apps_found)
            // Dialog message
            setMessage(R.string.no_voice_rec_app)
            setPositiveButton(R.string.install, NoRecAppInstallListener(this@NoVoiceRecAppDialog))
        }.create()
    }

    /**
     * Runs when the dialog is cancelled rather than dismissed by a button. The host must implement
     * Callback, or the cast throws ClassCastException.
     */
    override fun onCancel(dialog: DialogInterface) {
        // The host is the parent fragment, or the activity when there is none
        ((parentFragment ?: activity) as Callback).onNoRecAppCancel()
    }

    interface Callback {

        fun onNoRecAppCancel()
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
