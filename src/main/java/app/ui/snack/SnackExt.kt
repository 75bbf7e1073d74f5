package app.ui.snack

import com.google.android.material.snackbar.Snackbar
import ui.snackbar.SnackbarFactory

/** Shows a snackbar after the given delay, filled by the action. */
fun SnackbarFactory.showSnack(delay: Long = 0, action: (Snackbar) -> Unit): Snackbar =
    show(null, delay, action)
