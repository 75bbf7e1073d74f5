/*
 * Derives a boolean stream from nullable ItemResults, emitting one value per upstream emission in
 * the same order.
 */
package app.addword.model

import app.addword.model.DefListModelImp.ItemResults
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class LoadingFlow(
    private val flow: Flow<ItemResults?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoadingMapper(collector))
    }

    private class LoadingMapper(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<ItemResults?> {
        override suspend fun emit(value: ItemResults?) {
            // Only a null value gives true; an ItemResults whose items are null still gives false.
            collector.emit(value == null)
        }
    }
}
