/*
 * Lowercases a string, then quotes it as an SQL string literal.
 */
package app.data.imp.db

import android.database.DatabaseUtils

object LowercaseSqlEscaper : (String) -> String {
    override fun invoke(s: String): String = DatabaseUtils.sqlEscapeString(s.lowercase())
}
