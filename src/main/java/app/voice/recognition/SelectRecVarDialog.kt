/*
 * Lets the user pick one recognized text variant from a list passed in the fragment arguments as
 * Args. OK, Retry and cancel each go to the host's Callback, with OK and Retry handled by separate
 * listener classes.
 */
package app.voice.recognition

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.parcelize.Parcelize
import ru.dravalia.vocup.R

class SelectRecVarDialog : DialogFragment() {

    // The host is the parent fragment, or the activity when there is none
    val callback: Callback get() = (parentFragment ?: activity) as Callback

    /**
     * Read once, on first access, from the Args parcel in the arguments. Missing arguments throw
     * IllegalStateException, and a missing parcel throws IllegalArgumentException.
     */
    val variants: List<String> by lazy {
        requireNotNull(requireArguments().getParcelable<Args>(Args::class.java.name)).variants
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.rec_variants)
            // Single choice list, first variant checked
            setSingleChoiceItems(variants.toTypedArray(), 0, SelectVariantClickListener(this@SelectRecVarDialog))
            setPositiveButton(R.string.ok, SaveTextClickListener(this@SelectRecVarDialog))
            // Neutral button
            setNeutralButton(R.string.retry, DismissClickListener(this@SelectRecVarDialog))
        }.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        callback.onRecVarCancel()
    }

    interface Callback {

        fun onRecVarSelected(variant: String)

        fun onRecVarRetry()

        fun onRecVarCancel()
    }

    /**
     * Expected in the fragment arguments under its own class name, which is the key variants
     * reads.
     */
    @Parcelize
    data class Args(
            val variants: List<String>
    ) : Parcelable

    companion object {

        const val DEFAULT_CODE = 0
    }
}
