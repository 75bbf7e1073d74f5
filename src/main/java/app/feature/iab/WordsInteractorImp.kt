/*
 * Runs word repository operations under a word limit that comes from the purchase state: unlimited
 * when the state is true, 25 otherwise. tryLimited reads the latest state, runs the action and
 * retries up to three times while the state is still null, turning the last WordLimitException
 * into Result.Limit.
 */
package app.feature.iab

import android.content.Context
import app.dict.api.WordLimitException
import app.dict.api.WordRepository
import app.feature.learn.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import ru.dravalia.vocup.R

class WordsInteractorImp(
    private val context: Context,
    private val repo: WordRepository,
    private val iab: BillingSource
) : WordsRepository {
    // While the purchase state is still unknown, the limit may be wrong, so reconnect and retry
    private suspend fun <T> tryLimited(action: suspend (Int) -> T): Result<T> {
        lateinit var limitEx: WordLimitException
        for (attempt in 1..3) {
            val purchased = iab.purchasesFlow().first()
            try {
                return Result.Success(action(if (purchased == true) Int.MAX_VALUE else 25))
            } catch (e: WordLimitException) {
                limitEx = e
                // A known state means the limit was correct, so the failure is final.
                if (purchased != null) break
                if (attempt < 3) {
                    context.showToast(R.string.cant_load_purchases)
                    iab.disconnect()
                    delay(5_000)
                }
            }
        }
        // Only reached after a catch, so limitEx is always set here.
        @Suppress("UNCHECKED_CAST")
        return Result.Limit(limitEx.wordCount, limitEx.limit) as Result<T>
    }

    override suspend fun fetchWords(words: Collection<Long>): suspend () -> Result<Unit> {
        val op = repo.deleteWordsWithProgress(words)
        // The limit is read each time the returned lambda runs, not now.
        return { tryLimited { op(it) } }
    }

    override suspend fun addWords(sources: Collection<WordRepository.TranslationSource>) =
        tryLimited { wordLimit -> repo.addWords(sources, wordLimit) }
}
