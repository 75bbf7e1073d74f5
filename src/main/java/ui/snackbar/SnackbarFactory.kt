/*
 * Gives back a Snackbar set up by builder; owner defaults to null, duration to 0.
 */
package ui.snackbar

import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

interface SnackbarFactory {
    fun show(lifecycleOwner: LifecycleOwner? = null, duration: Long = 0,
             builder: Snackbar.() -> Unit): Snackbar
}
