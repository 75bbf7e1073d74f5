/*
 * Declares a shared flow of words plus suspending steps that raise or lower one word's progress
 * and choose a word, which may be null.
 */
package app.learn.model

import kotlinx.coroutines.flow.SharedFlow
import ru.dravalia.vocup.data.api.Word

/**
 * Suspending word operations.
 */
interface LearnModel {

    fun getWords(): SharedFlow<List<Word>>

    suspend fun lowerProgress(word: Word): Int

    suspend fun raiseProgress(word: Word): Int

    suspend fun pickWord(words: Collection<Word>): Word?
}
