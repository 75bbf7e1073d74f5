/*
 * Turns a stream of change signals into a stream of values. Each Unit from upstream makes it read
 * a fresh value through transform, so nothing is emitted until upstream emits.
 */
package app.settings.util

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-reads the preference value each time the upstream signals a change.
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class MappedPrefFlow<out T>(
    private val upstream: Flow<Unit>,
    private val transform: (SharedPreferences, String) -> T,
    private val preferences: SharedPreferences,
    private val key: String,
) : Flow<T>{
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // The value is read at signal time, inside upstream's collection, not cached
                // between signals.
                collector.emit(transform(preferences, key))
            }
        })
    }
}
