/*
 * Answers dictionary lookups from a local SQLite database on the IO dispatcher and turns its row
 * objects into API types. Word lookups first match lemmas directly; when a locale language is
 * given, input that found nothing falls back to a translation search. Senses are read for given
 * word ids by joining their definition and part-of-speech tables. Word-list kits come from string
 * resources.
 */
package app.dict.db

import android.content.Context
import android.database.DatabaseUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.dravalia.vocup.data.api.Def
import ru.dravalia.vocup.data.api.Kit
import ru.dravalia.vocup.data.api.Sense

class ApiImp(context: Context) : DictionaryDao {

    private val dbHelper = DictDb(context)

    /**
     * Built on first access from each TopWordList entry's title and word-array resources, then
     * reused by every later getKits call.
     */
    private val kits: List<Kit> by lazy {
        TopWordList.values().map {
            Kit(it.id, context.getString(it.titleRes), context.resources.getStringArray(it.wordsRes).asList())
        }
    }

    override suspend fun getKits(): List<Kit> = kits

    /**
     * The ids are joined with commas straight into the IN list, e.g. [3, 7] gives "IN (3, 7)".
     */
    override suspend fun getSenses(wordIds: List<Long>): List<Sense> = withContext(Dispatchers.IO) {
        // language=SQLite
        val sql = """
            SELECT Senses.id, wordId, Defs.text, Pos.name
            FROM Senses JOIN Defs ON Defs.id = defId
            JOIN Pos ON Pos.id = pos
            WHERE wordId IN (${wordIds.joinToString()})
        """.trimIndent()
        dbHelper.readableDatabase.rawQuery(sql, null).use { cursor ->
            val result = mutableListOf<SenseDto>()
            while (cursor.moveToNext()) {
                val wordSenseId = cursor.getLong(0)
                val wordId = cursor.getLong(1)
                val definition = cursor.getString(2)
                val pos = cursor.getString(3)
                result += SenseDto(wordSenseId, wordId, definition, pos)
            }
            // The sense id read in column 0 is kept on the row object but not carried into Sense.
            result
        }.map { sense -> Sense(sense.wordId, sense.definition, sense.pos) }
    }


    override suspend fun lookupDefinitions(input: String, locale: Locale?): List<Def> = withContext(Dispatchers.IO) {
        val result = mutableListOf<WordDto>()
        val lang = locale?.language
        // '|' is the LIKE escape character, so it is doubled before the wildcards are escaped
        val pattern = input.replace("|", "||").replace("%", "|%").replace("_", "|_")
        // The appended '%' makes this a prefix match, so "cat" also finds "catalog"; input "50%"
        // becomes pattern "50|%" and matches only lemmas starting with "50%".
        val exact: List<WordDto> =  dbHelper.queryWords("lemma LIKE ${DatabaseUtils.sqlEscapeString(pattern)} || '%' escape '|'", lang)
        result.addAll(exact)
        // Translation is tried only when no lemma matched and a language is known.
        if (result.isEmpty() && lang != null) {
            val wordsToTranslate = listOf(input)
            val translated: List<WordDto> = dbHelper.findWordsByTranslations(wordsToTranslate, lang)
            result.addAll(translated)
        }
        return@withContext result.map { word -> Def(word.id, word.lemma, word.pron, word.trans) }
    }

    override suspend fun lookupDefinitionsFor(words: Collection<String>, locale: Locale?): List<Def> = withContext(Dispatchers.IO) {
        val result = mutableListOf<WordDto>()
        val lang = locale?.language
        val subQuery = words.joinToString(separator = ",", transform = LowerSqlEscaper.INSTANCE as (String) -> CharSequence)
        val exact = dbHelper.queryWords("lower(lemma) IN ($subQuery)", lang)
        result.addAll(exact)
        // Compares row count with requested word count, so translation runs only when fewer rows
        // came back than words were asked for.
        if (result.size < words.size && lang != null) {
            val exactWords: Set<String> = result.mapTo(HashSet(result.size)) { it.lemma.lowercase() }
            val wordsToTranslate = words.filterNot { exactWords.contains(it.lowercase()) }
            val translated: List<WordDto> = dbHelper.findWordsByTranslations(wordsToTranslate, lang)
            // Example: for ["Cat", "chat"] with "cat" found, only "chat" is translated, and a
            // translated "cat" is dropped as a duplicate.
            result.addAll(translated.filterNot { exactWords.contains(it.lemma.lowercase()) })
        }
        return@withContext result.map { word -> Def(word.id, word.lemma, word.pron, word.trans) }
    }

}
