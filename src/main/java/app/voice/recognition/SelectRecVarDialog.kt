package app.voice.recognition

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import l.l.b.l_2
import m.c.a.c.p.b_2
import ru.dravalia.vocup.R

class SelectRecVarDialog : l_2() {

    // The host is the parent fragment, or the activity when there is none
    val callback: Callback get() = (A ?: v()) as Callback

    val variants: List<String> by lazy {
        // Callers must put Args in the arguments under the Args class name. Missing args throw
        // IllegalArgumentException on first access.
        requireNotNull(A0().getParcelable<Args>(Args::class.java.name)).variants
    }

    override fun O0(bundle: Bundle?): Dialog {
        return b_2(B0()).apply {
            d(R.string.rec_variants)
            // Single choice list, first variant checked
            a_4.n = variants.toTypedArray()
            a_4.p = SelectVariantClickListener(this@SelectRecVarDialog)
            a_4.s = 0
            a_4.r = true
            c(R.string.ok, SaveTextClickListener(this@SelectRecVarDialog))
            // Neutral button
            a_4.k = a_4.a.getText(R.string.retry)
            a_4.l = DismissClickListener(this@SelectRecVarDialog)
        }.a()
    }

    /**
     * Only a cancel reaches onRecVarCancel. The buttons report through their own listeners.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback.onRecVarCancel()
    }

    interface Callback {

        fun onRecVarSelected(variant: String)

        fun onRecVarRetry()

        fun onRecVarCancel()
    }

    @Parcelize
    data class Args(
            val variants: List<String>
    ) : Parcelable

    companion object {

        const val DEFAULT_CODE = 0
    }
}
