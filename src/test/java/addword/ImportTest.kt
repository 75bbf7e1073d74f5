package addword

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/** Job 4 and the undo of formatting and clearing (job 5): format pasted text, clear it, and look its words up as a list. */
@RunWith(RobolectricTestRunner::class)
class ImportTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun formatClearAndSearch() {
        // The snackbar that follows the search button relayouts on every frame (material 1.4.0); an unpaused
        // choreographer moves the clock a frame for each, so its 7 s would pass within one idle call.
        ShadowChoreographer.setPaused(true)
        val activity = startActivity(MainActivity::class.java)
        activity.openImport()
        waitFor { activity.findViewById<EditText>(R.id.importInput) != null }
        val input = activity.findViewById<EditText>(R.id.importInput)
        val menu = activity.findViewById<Toolbar>(R.id.importToolbar).menu
        input.setText("House, house. run! a")
        waitFor { menu.findItem(R.id.menu_format_words).isEnabled }
        menu.performIdentifierAction(R.id.menu_format_words, 0)
        assertEquals("House\nrun", input.text.toString())
        waitFor { activity.snackText() == activity.getString(R.string.words_formatted) }
        activity.snackAction().performClick()
        assertEquals("House, house. run! a", input.text.toString())
        waitFor { menu.findItem(R.id.menu_format_words).isEnabled }
        menu.performIdentifierAction(R.id.menu_format_words, 0)

        menu.performIdentifierAction(R.id.menu_clear_input, 0)
        assertEquals("", input.text.toString())
        waitFor { activity.snackText() == activity.getString(R.string.text_deleted) }
        activity.snackAction().performClick()
        assertEquals("House\nrun", input.text.toString())

        activity.findViewById<android.view.View>(R.id.importSearch).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.addListRv)?.all(R.id.defSave)?.size == 2 }
        assertEquals(activity.getString(R.string.search_results), activity.findViewById<Toolbar>(R.id.addListToolbar).title)
    }
}
