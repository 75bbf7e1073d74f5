/*
 * Sorts TransEntity values by their order property, ascending, via compareValues.
 */
package app.data.imp.db

import app.model.word.TransEntity

object EntryOrderComparator : Comparator<TransEntity> {
    override fun compare(o1: TransEntity, o2: TransEntity): Int {
        return compareValues(o1.order, o2.order)
    }
}
