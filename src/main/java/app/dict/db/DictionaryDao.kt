/*
 * Suspending dictionary reads: definitions for one lemma or for many in a nullable definition
 * language, senses by word ids, and all kits.
 */
package app.dict.db

import java.util.Locale
import ru.dravalia.vocup.data.api.Def
import ru.dravalia.vocup.data.api.Kit
import ru.dravalia.vocup.data.api.Sense

interface DictionaryDao {

    suspend fun lookupDefinitions(lemma: String, defLang: Locale?): List<Def>

    suspend fun lookupDefinitionsFor(lemmas: Collection<String>, defLang: Locale?): List<Def>

    suspend fun getSenses(wordIds: List<Long>): List<Sense>

    suspend fun getKits(): List<Kit>
}
