/*
 * Drives the add-word screen of TextSelectionActivity through one Robolectric scenario. Typing
 * "house" loads definition rows. Picking the toolbar's first language shows translations, saving
 * the first row shows its translation chips, and clicking a chip switches it off. The test then
 * removes the word and brings it back with the snackbar undo, opens the saved row's details and
 * backs out, and clears the input. Every step waits on a view state rather than a fixed delay, so
 * the order follows the app's asynchronous updates.
 */
package addword

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.voice.viewmodel.WordFragment
import app.voice.viewmodel.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dravalia.vocup.R
import ru.dravalia.vocup.TextSelectionActivity
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/** Job 1: look a word up, translate it, save it, change and remove it (with undo), open it, clear the input. */
@RunWith(RobolectricTestRunner::class)
class AddWordTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun typeTranslateSaveToggleAndRemoveWithUndo() {
        val activity = startActivity(TextSelectionActivity::class.java, Intent())
        activity.findViewById<EditText>(R.id.addWordInput).setText("house")
        val list = activity.findViewById<RecyclerView>(R.id.addWordRv)
        waitFor { list.all(R.id.defSave).isNotEmpty() }
        waitFor { activity.snackText() == activity.getString(R.string.wiki_disclaimer) } // shown once, after 500 ms

        val languages = activity.findViewById<Toolbar>(R.id.addWordToolbar).menu.findItem(R.id.menu_lang).subMenu as MenuBuilder
        // performItemAction on the MenuBuilder runs the same action as a tap on the submenu item.
        languages.performItemAction(languages.getItem(0), 0) // es
        waitFor { list.all(R.id.defTrans).any { it.visibility == View.VISIBLE } }
        list.all(R.id.defSave).first().performClick()
        waitFor { list.all(R.id.defTransRv).isNotEmpty() }

        // This is a lambda rather than a value, so the chip is looked up again on every call. The
        // RecyclerView may rebind or replace that view after each state change.
        val chip = { (list.all(R.id.defTransRv).first() as RecyclerView).getChildAt(0) }
        // A freshly saved word starts with this translation switched on.
        waitFor { chip()?.isActivated == true }
        chip().performClick()
        waitFor { chip()?.isActivated == false } // that translation is off the word

        list.all(R.id.defRemove).first().performClick()
        waitFor { activity.snackText() == activity.getString(R.string.word_removed) }
        // The row loses its remove button once the word is deleted, before the undo is clicked.
        waitFor { list.all(R.id.defRemove).isEmpty() }
        activity.snackAction().performClick()
        waitFor { list.all(R.id.defRemove).isNotEmpty() }

        // Only saved rows hold a remove button, so this finds the saved word's row. The click goes
        // to the row itself, not to the button.
        list.children.first { it.all(R.id.defRemove).isNotEmpty() }.performClick() // its details
        waitFor { activity.supportFragmentManager.find<WordFragment>() != null }
        activity.onBackPressed()
        waitFor { activity.supportFragmentManager.find<WordFragment>() == null }
        activity.findViewById<View>(R.id.addWordClear).performClick()
        assertEquals("", activity.findViewById<EditText>(R.id.addWordInput).text.toString())
    }
}
