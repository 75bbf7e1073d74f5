package addword

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children

/** Every view with this id under the receiver, in layout order. */
fun View.all(id: Int): List<View> =
    (if (this.id == id) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.children?.flatMap { it.all(id) }?.toList() ?: emptyList())

/** The text of the snackbar shown last. */
fun Activity.snackText(): String? =
    (window.decorView.all(com.google.android.material.R.id.snackbar_text).lastOrNull() as TextView?)?.text?.toString()

fun Activity.snackAction(): View = window.decorView.all(com.google.android.material.R.id.snackbar_action).last()
