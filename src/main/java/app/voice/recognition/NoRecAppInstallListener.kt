package app.voice.recognition

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import app.feature.learn.createViewIntent

/**
 * Install also ends the flow: after the store page is opened, the host is told the dialog was
 * cancelled.
 */
class NoRecAppInstallListener(private val dialog: NoVoiceRecAppDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialog.safeStart(createViewIntent(URL_RECOGNIZER_GOOGLE))
        // The host is the parent fragment, or the activity when there is none
        ((dialog.parentFragment ?: dialog.activity) as NoVoiceRecAppDialog.Callback).onNoRecAppCancel()
    }

    /** Starts the activity, or nothing when no app can take the intent. */
    private fun Fragment.safeStart(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {

        private const val URL_RECOGNIZER_GOOGLE = "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"
    }
}
