package app.learn.model

import kotlinx.coroutines.flow.SharedFlow
import ru.dravalia.vocup.data.api.Word

/**
 * Suspending word operations.
 */
interface LearnModel {

    fun getWords(): SharedFlow<List<Word>>

    suspend fun incrementWordScore(word: Word): Int

    suspend fun decrementWordScore(word: Word): Int

    suspend fun saveWords(words: Collection<Word>): Word?
}
