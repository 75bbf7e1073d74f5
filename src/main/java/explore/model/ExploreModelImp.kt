/*
 * Pairs each kit with the kit words the user's dictionary lacks. All dictionary words become a
 * lowercase set through WordSetFlow, and that set is combined with the kit flow. The combination
 * is recomputed whenever either source emits and is held as state in the given scope. observeKits
 * hands out that one shared flow.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package explore.model

import app.dict.api.WordRepository
import app.feature.learn.stateInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.dravalia.vocup.data.api.Word

class ExploreModelImp(
    scope: CoroutineScope,
    repo: WordRepository,
) : KitsSource {

    private val kits =
        WordSetFlow(repo.observeAllWords())
            .combine(repo.observeKits()) { words, kits ->
                kits.map {
                    // Only the kit's words that are not in the dictionary yet
                    val unknownWords = it.words.filter { word -> word.lowercase() !in words }
                    // Casing is ignored only for the match. For example, dictionary ["Cat"] and
                    // kit words ["cat", "Dog"] give unknown words ["Dog"], in the kit's own
                    // casing.
                    KitItem(it, unknownWords)
                }
            }
            .stateInScope(scope)

    override fun observeKits(): Flow<List<KitItem>> {
        return kits
    }

    private class WordSetFlow(
        private val words: Flow<List<Word>>,
    ) : Flow<Set<String>> {

        /**
         * Each collection wraps the downstream collector, so the mapping runs once per emitted
         * word list.
         */
        override suspend fun collect(collector: FlowCollector<Set<String>>) {
            words.collect(WordSetCollector(collector))
        }

        private class WordSetCollector(
            private val collector: FlowCollector<Set<String>>,
        ) : FlowCollector<List<Word>> {

            /**
             * Words that differ only in case collapse into one entry, so ["Cat", "cat"] becomes
             * {"cat"}.
             */
            override suspend fun emit(words: List<Word>) {
                collector.emit(
                    words
                        .map { word -> word.text.lowercase() }
                        .toSet()
                )
            }
        }
    }
}
