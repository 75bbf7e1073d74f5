/*
 * Runs the add-list screen end to end under Robolectric. It opens the screen from MainActivity
 * with three words and waits until every row shows its save button. Then it drives the toolbar's
 * add-all and remove-all actions and the snackbar's undo. After each step it checks that all three
 * rows have switched between the save and remove buttons.
 */
package addword

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/** Job 3 and the undo of adding and removing all (job 5): a titled list of words, all added, all removed. */
@RunWith(RobolectricTestRunner::class)
class AddListTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun addAllAndRemoveAllWithUndo() {
        val activity = startActivity(MainActivity::class.java)
        // The View passed as the shared source is never attached to a layout. It only carries the
        // transitionName the call needs.
        activity.openAddList("Top words", listOf("house", "run", "zzqx"), View(activity).apply { transitionName = "kit" })
        waitFor { activity.findViewById<RecyclerView>(R.id.addListRv)?.all(R.id.defSave)?.size == 3 } // two in the dictionary, one new
        val list = activity.findViewById<RecyclerView>(R.id.addListRv)
        val toolbar = activity.findViewById<Toolbar>(R.id.addListToolbar)
        assertEquals("Top words", toolbar.title)
        waitFor { activity.snackText() == activity.getString(R.string.wiki_disclaimer) } // else it replaces the next one

        toolbar.menu.performIdentifierAction(R.id.menu_add_all_words, 0)
        waitFor { list.all(R.id.defRemove).size == 3 }
        assertEquals(activity.getString(R.string.words_added), activity.snackText())
        // Undoes the add-all, so every row goes back to its save button.
        activity.snackAction().performClick()
        waitFor { list.all(R.id.defSave).size == 3 }

        // The words are added again first, so remove-all has saved words to remove and its undo
        // can be checked.
        toolbar.menu.performIdentifierAction(R.id.menu_add_all_words, 0)
        waitFor { list.all(R.id.defRemove).size == 3 }
        toolbar.menu.performIdentifierAction(R.id.menu_remove_all_words, 0)
        waitFor { list.all(R.id.defSave).size == 3 }
        assertEquals(activity.getString(R.string.words_removed), activity.snackText())
        activity.snackAction().performClick()
        waitFor { list.all(R.id.defRemove).size == 3 }
    }
}
