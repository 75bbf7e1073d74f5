/*
 * Koin wiring for fragments: the module built from ModuleDefinition, and helpers that resolve
 * dependencies. Preferences come from Koin's fragment extension get, while the snackbar factory,
 * view action listener and message sink come from the host activity's scope.
 */
@file:JvmName("DiKt")

package app.di2

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.snackbar.MessageSink
import ui.snackbar.SnackbarFactory
import ui.snackbar.ViewActionListener

internal val scopeModule: Module = module(moduleDeclaration = ModuleDefinition)

internal fun Fragment.getPreferences(): SharedPreferences {

    return get()
}

// The following are resolved from the host activity's scope.
internal fun Fragment.getSnackbarFactory(): SnackbarFactory {
    // Before the fragment is attached, activity is null and this cast fails; the same holds for
    // the two helpers below.
    val scope = (activity as AndroidScopeComponent).scope
    return scope.get()
}

internal fun Fragment.getViewActionListener(): ViewActionListener {
    val scope = (activity as AndroidScopeComponent).scope
    return scope.get()
}

internal fun Fragment.getMessageSink(): MessageSink {
    val scope = (activity as AndroidScopeComponent).scope
    return scope.get()
}
