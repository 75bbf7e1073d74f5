/*
 * Maps each list state to ItemResults emissions. Loading gives a result with null items, empty
 * gives null, and results give a live stream of entries rebuilt from repository lookups of the
 * words involved.
 */
package app.addword.model

import app.addword.model.DefListModelImp.DefListState
import app.addword.model.DefListModelImp.DefListState.EmptyState
import app.addword.model.DefListModelImp.DefListState.LoadingState
import app.addword.model.DefListModelImp.DefListState.Results
import app.addword.model.DefListModelImp.ItemResults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class DefResultsCollector(
    private val model: DefListModelImp,
) : suspend (FlowCollector<ItemResults?>, DefListState) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ItemResults?>,
        state: DefListState
    ) {
        when (state) {
            LoadingState -> {
                collector.emit(ItemResults(null))
            }
            EmptyState -> {
                collector.emit(null)
            }
            is Results -> {
                val defs = state.defs
                val locale = state.locale
                val inputs = state.inputList
                // Texts are lowercased before dedup, so defs Run and run plus input RUN yield the
                // single lemma run.
                val words =
                    (defs.map { w -> w.text.lowercase() } +
                     inputs.map { w -> w.text.lowercase() }).distinct()
                // emitAll suspends until the repository stream ends or is cancelled, and
                // transformLatest drops an unfinished rebuild when a newer word list arrives.
                collector.emitAll(
                    DefResultsFlow(
                        model.repo.observeWordsByLemmas(words).transformLatest { value ->
                            emit(DefItemsFlowBuilder(defs, inputs, model, locale)(value))
                        }
                    )
                )
            }
        }
    }
}
