package ru.dravalia.vocup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The texts of the shown TextViews (and EditTexts) under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** Runs the main looper until the work the screens start (database reads on other threads too) settles. */
fun idleMain() {
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

private val started = mutableListOf<ActivityController<*>>()

/** Starts the activity as its host does; [stopApp] ends it after the test. */
fun <T : Activity> startActivity(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

/**
 * Destroys the activities [startActivity] started, then stops Koin: AppCompat holds every live
 * activity in a static list, and a later test's night-mode change would recreate them.
 */
fun stopApp() {
    started.forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
    stopKoin()
}

/** Idles the main looper until check gives a value; Room works on its own threads meanwhile. */
fun <T : Any> await(check: () -> T?): T {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
    }
}

fun awaitTrue(check: () -> Boolean) = await { check().takeIf { it } }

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
