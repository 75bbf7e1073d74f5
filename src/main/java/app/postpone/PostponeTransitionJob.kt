/*
 * Waits for the host's postponement, if there is one, then starts the fragment's postponed enter
 * transition just before the parent's next draw, or at once when no ViewGroup parent exists.
 */
package app.postpone

import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment

internal suspend fun postponeTransitionJob(fragment: Fragment, host: PostponeHost) {
    host.handle?.awaitTransition()
    fragment.view?.parent?.let { parent ->
        (parent as? ViewGroup)?.apply {
            OneShotPreDrawListener.add(this, Runnable {
                fragment.startPostponedEnterTransition()
            })
            // Forces a draw pass so the pre-draw listener fires.
            invalidate()
        }
    } ?: fragment.startPostponedEnterTransition()
}
