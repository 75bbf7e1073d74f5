package app.feature.iab

import app.dict.api.WordRepository.TranslationSource

interface WordsRepository {

    /**
     * The value returned is itself a function that later yields a Result of Unit.
     */
    suspend fun fetchWords(ids: Collection<Long>): suspend () -> Result<Unit>

    suspend fun addWords(
            sources: Collection<TranslationSource>
    ): Result<suspend () -> Unit>
}
