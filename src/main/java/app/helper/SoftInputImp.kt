/*
 * Shows the soft keyboard for a view when a snackbar action fires. Construction also hooks a
 * focus-change listener onto the activity's content view.
 */
package app.helper

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ui.snackbar.ViewActionListener
import kotlinx.coroutines.delay

class SoftInputImp(
    val activity: FragmentActivity
) : ViewActionListener {
    val inputManager = ContextCompat.getSystemService(activity, InputMethodManager::class.java)
    val content = activity.findViewById<View>(android.R.id.content)

    init {
        content.viewTreeObserver.addOnGlobalFocusChangeListener(FocusAttachListener(KeyboardHideListener(this)))
    }

    override fun onAction(view: View) {
        activity.lifecycleScope.launchWhenCreated {
            // Runs only while the activity is at least created, and waits 200 ms before focusing
            // the view.
            delay(200)
            if (!view.hasFocus()) view.requestFocus()
            // The input manager is null if the system service is unavailable, and then no keyboard
            // is shown.
            inputManager?.showSoftInput(view, 0)
        }
    }
}
