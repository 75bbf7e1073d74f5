/*
 * Wraps a stream of entry lists as a flow of ItemResults: collecting it collects the wrapped flow,
 * and the mapper forwards each list in order.
 */
package app.addword.model

import app.addword.model.DefListModelImp.ItemResults
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class DefResultsFlow(
    private val flow: Flow<List<ListEntry>>
) : Flow<ItemResults?> {
    override suspend fun collect(collector: FlowCollector<ItemResults?>) {
        flow.collect(
            DefResultsMapper(collector)
        )
    }

    private class DefResultsMapper(
        private val collector: FlowCollector<ItemResults?>
    ) : FlowCollector<List<ListEntry>> {
        /**
         * Every list, even an empty one, becomes a non-null ItemResults, so this flow never emits
         * null.
         */
        override suspend fun emit(value: List<ListEntry>) {
            collector.emit(ItemResults(
                items = value
            ))
        }
    }
}
