/*
 * Word storage: Flows that watch words with their translations, one-off raw queries, per-word
 * updates of modification, training time, progress and learning, an existence check, and list
 * inserts.
 */
package app.model.word

import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow

interface WordEntityDao {

    fun observeWordEntitiesQuery(query: SupportSQLiteQuery): Flow<List<WordWithTranslations>>

    /**
     * Unlike the observing queries, this reads once and includes the notes as well.
     */
    suspend fun queryWordEntities(query: SupportSQLiteQuery): List<WordWithTranslationsAndNotes>

    fun observeAllWordEntities(): Flow<List<WordWithTranslations>>

    fun observeWordEntity(wordId: Long): Flow<WordWithTranslations?>

    suspend fun markWordModified(wordId: Long): Int

    suspend fun updateLastTrained(wordId: Long, lastTrained: Long)

    suspend fun updateProgress(wordId: Long, progress: Int)

    suspend fun setLearning(wordId: Long, isLearning: Boolean)

    /**
     * The answer is a nullable Boolean, so callers handle null besides true and false.
     */
    suspend fun existsWordEntity(wordId: Long): Boolean?

    suspend fun insertWordEntities(words: List<WordEntity>): List<Long>

    /**
     * Words rows are read and inserted as WordEntity, the same type insertWordEntities takes.
     */
    suspend fun queryWordRows(query: SupportSQLiteQuery): List<WordEntity>

    suspend fun insertOrReplaceWordEntities(words: List<WordEntity>): List<Long>
}
