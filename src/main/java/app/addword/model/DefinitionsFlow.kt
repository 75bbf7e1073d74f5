/*
 * Unwraps a stream of ItemResults into the item lists they carry, the reverse of DefResultsFlow's
 * wrapping, with collection passed straight to the wrapped flow.
 */
package app.addword.model

import app.addword.model.DefListModelImp.ItemResults
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class DefinitionsFlow(
    private val flow: Flow<ItemResults>
) : Flow<List<ListEntry>?> {

    override suspend fun collect(collector: FlowCollector<List<ListEntry>?>) {
        flow.collect(DefinitionsMapper(collector))
    }

    private class DefinitionsMapper(
        private val collector: FlowCollector<List<ListEntry>?>
    ) : FlowCollector<ItemResults> {
        override suspend fun emit(value: ItemResults) {
            // Items can be null, as in the loading result, so downstream may receive null lists.
            collector.emit(value.items)
        }
    }
}
