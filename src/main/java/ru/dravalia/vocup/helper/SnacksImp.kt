/*
 * Builds a Snackbar on the activity's content view, applies the caller's builder, and shows it
 * only after the chosen lifecycle is started and the given delay has passed. At that point it
 * anchors to the first candidate view whose own view-tree lifecycle is at least STARTED. While
 * anchored it watches for the anchor detaching; on detach it keeps the snackbar at its last y or
 * falls back to SnackInsetsListener. With no anchor, SnackInsetsListener is installed directly. A
 * dismiss callback releases the anchor and action, and a lifecycle observer dismisses the snackbar
 * on destroy.
 */
package ru.dravalia.vocup.helper

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import app.feature.learn.setInsetsListenerAll
import app.helper.snackAnchorSequence
import app.helper.SnackInsetsListener
import ui.snackbar.SnackbarFactory
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay

class SnacksImp(private val activity: FragmentActivity) : SnackbarFactory
{
    // Lazy, so the content view is looked up on the first show call rather than at construction.
    val contentView: View by lazy {
        activity.findViewById<View>(android.R.id.content) }

    override fun show(lifecycleOwner: LifecycleOwner?, duration: Long, builder: Snackbar.() -> Unit): Snackbar
    {
        // Text is empty and the length is 7000 ms unless the builder changes them; the duration
        // argument only delays showing.
        val snackbar = Snackbar.make(contentView, "", 7000).apply {
            builder()
        }

        // With a null owner the activity's lifecycle controls both start timing and dismissal on
        // destroy.
        val lifecycle = lifecycleOwner?.lifecycle ?: activity.lifecycle

        // The block runs only while the lifecycle is at least STARTED and is cancelled with the
        // lifecycle's scope.
        lifecycle.coroutineScope.launchWhenStarted {

            delay(duration)

            // Anchor to the first candidate view whose lifecycle is at least started
            val anchor =
                snackAnchorSequence().firstOrNull { v -> ViewTreeLifecycleOwner.get(v)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false }

            snackbar.anchorView = anchor

            if (snackbar.anchorView != null)
            {
                // While anchored, a no-op listener replaces any earlier one, and
                // SnackInsetsListener is not installed.
                snackbar.view.setInsetsListenerAll { _, _ -> }

                snackbar.isAnchorViewLayoutListenerEnabled = true

                // Once the anchor is detached, release it and keep the snackbar where it was
                snackbar.anchorView?.let {
                    // The anchor can already be detached here, so the detach handling runs
                    // immediately instead of waiting for the listener.
                    if (!it.isAttachedToWindow)
                    {
                        snackbar.isAnchorViewLayoutListenerEnabled = false

                        // Read y before clearing the anchor; an unlaid view gives 0, which takes
                        // the insets branch.
                        val posY = if (snackbar.view.isLaidOut) snackbar.view.y else 0f

                        snackbar.anchorView = null

                        if (posY > 0f)
                        {
                            val v = snackbar.view

                            // Example: with y = 1200, clearing the anchor could move the snackbar,
                            // so the next pre-draw puts it back at 1200.
                            OneShotPreDrawListener.add(v) {
                                v.y = posY
                            }
                        }
                        else
                        {
                            applyInsetsListener(snackbar)
                        }
                    }
                    else
                    {
                        it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener
                        {
                            override fun onViewAttachedToWindow(v: View) {}

                            override fun onViewDetachedFromWindow(v: View)
                            {
                                // Removing itself first makes this handler run at most once per
                                // anchor.
                                it.removeOnAttachStateChangeListener(this)

                                snackbar.isAnchorViewLayoutListenerEnabled = false

                                val posY = if (snackbar.view.isLaidOut) snackbar.view.y else 0f

                                snackbar.anchorView = null

                                if (posY > 0f)
                                {
                                    val v = snackbar.view

                                    OneShotPreDrawListener.add(v) {
                                        v.y = posY
                                    }
                                }
                                else
                                {
                                    applyInsetsListener(snackbar)
                                }
                            }
                        })
                    }
                }
            }
            else
            {
                applyInsetsListener(snackbar)
            }

            val callback = object : Snackbar.Callback()
            {
                override fun onDismissed(transientBottomBar: Snackbar, event: Int)
                {
                    // Drops the anchor and action so the dismissed snackbar keeps no reference to
                    // them.
                    snackbar.anchorView = null

                    snackbar.setAction(null, null)

                    snackbar.removeCallback(this)
                }
            }

            snackbar.addCallback(callback)

            // Dismisses the snackbar when the chosen lifecycle is destroyed, then unregisters
            // itself.
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    snackbar.dismiss()
                    lifecycle.removeObserver(this)
                }
            }

            lifecycle.addObserver(observer)

            snackbar.show()
        }

        // Returned at once, before it is anchored or shown.
        return snackbar
    }

    private fun applyInsetsListener(snackbar: Snackbar) {
        snackbar.view.setInsetsListenerAll(SnackInsetsListener(this) as (View, androidx.core.graphics.Insets) -> Unit)
    }
}
