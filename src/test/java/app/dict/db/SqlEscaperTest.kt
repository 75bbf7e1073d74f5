/*
 * Checks both SQL string escapers. Each wraps the text in single quotes and doubles any quote
 * inside it, and the lower variant also lower-cases the text.
 */
package app.dict.db

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SqlEscaperTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun escapersQuoteAndLowerCaseForDictionaryQueries() {
        assertEquals("'O''Neil'", SqlEscaper.INSTANCE.invoke("O'Neil"))
        assertEquals("'o''neil'", LowerSqlEscaper.INSTANCE.invoke("O'NEIL"))
    }
}
