package ru.dravalia.vocup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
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
