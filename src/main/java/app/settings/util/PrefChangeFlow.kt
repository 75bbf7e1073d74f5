/*
 * Builds a cold flow of Unit signals from SharedPreferences change callbacks, registering one
 * listener per collection.
 */
package app.settings.util

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun changeOf(preferences: SharedPreferences, keys: Array<String>): Flow<Unit> {
    return callbackFlow {
        val listener = PrefsChangeListener(keys, this)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the flow is cancelled or closed, then unregisters the listener.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
