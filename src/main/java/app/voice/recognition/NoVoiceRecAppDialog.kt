package app.voice.recognition

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import l.l.b.l_2
import m.c.a.c.p.b_2
import ru.dravalia.vocup.R

class NoVoiceRecAppDialog : l_2() {

    override fun O0(bundle: Bundle?): Dialog {
        return b_2(B0()).apply {
            d(R.string.no_apps_found)
            // Dialog message
            a_4.f = a_4.a.getText(R.string.no_voice_rec_app)
            c(R.string.install, NoRecAppInstallListener(this@NoVoiceRecAppDialog))
        }.a()
    }

    /**
     * Cancelling reports through the same callback as the install button. A host that does not
     * implement Callback throws ClassCastException.
     */
    override fun onCancel(dialog: DialogInterface) {
        // The host is the parent fragment, or the activity when there is none
        ((A ?: v()) as Callback).onNoRecAppCancel()
    }

    interface Callback {

        fun onNoRecAppCancel()
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
