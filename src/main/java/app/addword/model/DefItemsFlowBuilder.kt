/*
 * Merges fetched definitions with locally saved words into list entries, one per input in input
 * order, then appends definitions that matched no input.
 */
package app.addword.model

import java.util.Locale
import ru.dravalia.vocup.data.api.Def
import ru.dravalia.vocup.data.api.Word

class DefItemsFlowBuilder(
    private val defs: List<Def>,
    private val wordsInput: List<DefListModelImp.Input>,
    private val model: DefListModelImp,
    private val locale: Locale?
) {

    operator fun invoke(words: List<Word>): List<ListEntry> {
        val wordsMap = words.associateBy { it.text.lowercase() }
        // Lowercased keys make matching case-insensitive; removing each matched definition leaves
        // only unmatched ones to append, and a repeated input finds none.
        val defsMap = defs.associateByTo(mutableMapOf()) { it.text.lowercase() }

        return wordsInput.map { input ->
            val textInLowerCase = input.text.lowercase()
            val def = defsMap[textInLowerCase]
            if (null != def) {
                defsMap.remove(textInLowerCase)
                model.buildItem(def, locale, wordsMap)
            } else {
                // No definition: a saved word becomes a LocalEntry, otherwise a NewEntry keeps the
                // typed text.
                val word = wordsMap[textInLowerCase]
                if (null == word) {
                    ListEntry.NewEntry(input.text, input.tag)
                } else {
                    ListEntry.LocalEntry(word.text, word.id, word.trans.map { it.text })
                }
            }
        } + defsMap.values.map { model.buildItem(it, locale, wordsMap) }
    }
}
