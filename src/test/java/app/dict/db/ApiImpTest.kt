/*
 * Queries the shipped dictionary through RepoImp. It covers prefix look-ups with and without a
 * target language, and reverse look-ups from German and Spanish words in any case. It also checks
 * the ten bundled kits, every word of which must resolve to a definition.
 */
package app.dict.db

import app.data.imp.db.DbImp
import app.data.repo.RepoImp
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dictionary look-ups on the shipped assets/databases/dict.db, through the repository. */
@RunWith(RobolectricTestRunner::class)
class ApiImpTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repo = RepoImp(DbImp(context), ApiImp(context))

    @After
    fun tearDown() = stopKoin()

    @Test
    fun prefixLookupWithAndWithoutLanguage() = runBlocking<Unit> {
        // Without a language, the prefix "hou" resolves to the single entry "house", which has no
        // translations. With Spanish, the same entry gains "casa".
        val plain = repo.lookupDefinitions("hou", null).single()
        assertEquals("house" to emptyList<String>(), plain.text to plain.trans)
        assertTrue(repo.lookupDefinitions("hou", Locale("es")).single().trans.contains("casa"))
    }

    @Test
    fun translationSearchTriesFourSpellings() = runBlocking<Unit> {
        // "Haus" is stored capitalised, "hombre" in lower case
        assertEquals(setOf("house", "home"), repo.lookupDefinitions("haus", Locale("de")).map { it.text }.toSet())
        // The upper-case query still finds "hombre", which is stored in lower case.
        assertEquals(listOf("man"), repo.lookupDefinitions("HOMBRE", Locale("es")).map { it.text })
        // The batch look-up is asserted to return results in input order.
        assertEquals(listOf("house", "man"), repo.lookupDefinitionsForWords(listOf("House", "Hombre"), Locale("es")).map { it.text })
    }

    @Test
    fun tenKitsWhoseWordsAreAllInTheDictionary() = runBlocking<Unit> {
        val kits = repo.observeKits().first()
        // Kit ids must be exactly 1 to 10, in that order.
        assertEquals((1L..10L).toList(), kits.map { it.id })
        for (kit in kits) {
            // The comparison uses sets, so order and duplicates don't count. The kit title is the
            // failure message.
            val found = repo.lookupDefinitionsForWords(kit.words, null).map { it.text }
            assertEquals(kit.title, kit.words.toSet(), found.toSet())
        }
    }
}
