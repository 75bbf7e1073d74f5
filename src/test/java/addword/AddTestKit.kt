package addword

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews

/** Every view with this id under the receiver, in layout order. */
fun View.all(id: Int): List<View> = allViews.filter { it.id == id }.toList()

/** The text of the snackbar shown last. */
fun Activity.snackText(): String? =
    (window.decorView.all(com.google.android.material.R.id.snackbar_text).lastOrNull() as TextView?)?.text?.toString()

fun Activity.snackAction(): View = window.decorView.all(com.google.android.material.R.id.snackbar_action).last()
