/*
 * Orders word-note pairs by the position that the given map assigns to each word's id.
 */
package app.dict.ui

import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Word

class WordOrderComparator<T>(
    private val map: Map<Long, Int>
) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        @Suppress("UNCHECKED_CAST") val a = (left as Pair<Word, Note>).first
        @Suppress("UNCHECKED_CAST") val b = (right as Pair<Word, Note>).first
        // compareValues sorts ids missing from the map (null) before ids that are present.
        return compareValues(map[a.id], map[b.id])
    }
}
