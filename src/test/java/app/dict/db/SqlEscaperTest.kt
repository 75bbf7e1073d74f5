package app.dict.db

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SqlEscaperTest {
    @Test
    fun escapersQuoteAndLowerCaseForDictionaryQueries() {
        assertEquals("'O''Neil'", SqlEscaper.INSTANCE.invoke("O'Neil"))
        assertEquals("'o''neil'", LowerSqlEscaper.INSTANCE.invoke("O'NEIL"))
    }
}
