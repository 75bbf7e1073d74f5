/*
 * Wraps another collector and forwards each list only when it holds at least one element.
 */
package app.learn.model

import kotlinx.coroutines.flow.FlowCollector

/**
 * Discards empty lists.
 */
class NonEmptyListCollector<T>(private val collector: FlowCollector<List<T>>) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }

}
