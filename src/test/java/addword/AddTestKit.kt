package addword

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (its clock moves with it) in steps of stepMs until check holds, giving the
 * database and the debounce on other threads time in between. Small steps keep the clock near real
 * time, so a 7 s snackbar is still there when a slow database read lands; long waits take larger ones.
 */
fun waitFor(stepMs: Long = 20, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(10)
    }
}

/** Runs block on another thread (Room refuses the main one) while the main looper idles, and gives its result. */
fun <T> io(block: suspend () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching { runBlocking { block() } } }
    waitFor { result != null }
    return result!!.getOrThrow()
}

/** Every view with this id under the receiver, in layout order. */
fun View.all(id: Int): List<View> =
    (if (this.id == id) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.children?.flatMap { it.all(id) }?.toList() ?: emptyList())

/** The text of the snackbar shown last. */
fun Activity.snackText(): String? =
    (window.decorView.all(com.google.android.material.R.id.snackbar_text).lastOrNull() as TextView?)?.text?.toString()

fun Activity.snackAction(): View = window.decorView.all(com.google.android.material.R.id.snackbar_action).last()
