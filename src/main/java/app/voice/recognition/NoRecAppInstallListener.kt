package app.voice.recognition

import android.content.DialogInterface
import app.feature.learn.openUrl
import app.feature.learn.safeStart

/**
 * Install also ends the flow: after the store page is opened, the host is told the dialog was
 * cancelled.
 */
class NoRecAppInstallListener(private val dialog: NoVoiceRecAppDialog) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        dialog.safeStart(openUrl(URL_RECOGNIZER_GOOGLE))
        // The host is the parent fragment, or the activity when there is none
        ((dialog.A ?: dialog.v()) as NoVoiceRecAppDialog.Callback).onNoRecAppCancel()
    }

    companion object {

        private const val URL_RECOGNIZER_GOOGLE = "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"
    }
}
