/*
 * Supplies the learning screen with the words marked as learning and changes their progress. The
 * repository's full word stream is filtered to learning words and held as state in an IO-bound
 * scope. Progress changes read a step from settings, clamp the result to 0..100 and write it back
 * only when it differs. Picking a word also records the current time as its last training time.
 */
package app.learn.model

import app.feature.learn.stateInScope
import app.settings.SettingsStore
import app.dict.api.WordRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import ru.dravalia.vocup.data.api.Word

class LearnInteractorImpl(
    private val repository: WordRepository,
    private val settings: SettingsStore,
) : LearnModel {

    private val scope = CoroutineScope(Dispatchers.IO)

    private val words = repository.observeAllWords()
        .map { words -> words.filter { it.isLearning } }
        .stateInScope(scope)

    override fun getWords() = words

    override suspend fun lowerProgress(word: Word): Int {
        // The decrement step is negated so both directions share updateProgress.
        val progress = settings.learningDecFlow.value
        return updateProgress(word, -progress)
    }

    override suspend fun raiseProgress(word: Word): Int {
        val progress = settings.learningIncFlow.value
        return updateProgress(word, progress)
    }

    override suspend fun pickWord(words: Collection<Word>): Word? {
        // Picks at random among the ten words trained longest ago. With 25 words, only the oldest
        // 10 can be picked. Gives null, with no setLastTrained call, when the collection is empty.
        return words.sortedWith(WordComparator()).take(10).randomOrNull()?.also {
            repository.setLastTrained(it.id, System.currentTimeMillis())
        }
    }

    private suspend fun updateProgress(word: Word, progress: Int): Int {
        // For example, progress 95 raised by 10 clamps to 100. A word already at 100 is not
        // written again, but 100 is still returned.
        return (word.progress + progress).coerceIn(0..100).let {
            if (word.progress != it) {
                repository.setWordLevel(word.id, it)
            }
            it
        }
    }

    private class WordComparator : Comparator<Word> {

        override fun compare(first: Word, second: Word): Int {
            // Sorts ascending, so the words with the earliest lastTrained values come first.
            return compareValues(first.lastTrained, second.lastTrained)
        }

    }

}
