/*
 * Runs the Dictionary tab on a real MainActivity under Robolectric, with words saved through the
 * repository by startDictionary before the activity starts. The tests cover row order and opening,
 * the selection toolbar's count and menu, learn-state and delete actions with undo,
 * swipe-to-delete, sharing, and the add and settings entries. Every check after an action polls
 * with await or awaitTrue, because the store and the list update off the main thread.
 * tapNextSnackAction is armed before the action that shows a snackbar. Its check therefore sees
 * the stored change before undo is tapped, and the final assertion confirms that the undo restored
 * it.
 */
package app.voice.viewmodel

import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dict.ui.MainSettingsDialog
import app.dict.ui.ShareWordsDialog
import app.settings2.SettingsFragment
import app.workflow.AddWordWorkflow
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.await
import ru.dravalia.vocup.awaitTrue
import ru.dravalia.vocup.stopApp

@RunWith(RobolectricTestRunner::class)
class DictFragmentTest {
    @After
    fun tearDown() = stopApp()

    private fun MainActivity.rv() = findViewById<RecyclerView>(R.id.dictRv)
    private fun MainActivity.selectionBar() = findViewById<MaterialToolbar>(R.id.dictSelectionToolbar)
    /**
     * performIdentifierAction runs the selection menu item's handler directly, without opening any
     * menu on screen.
     */
    private fun MainActivity.clickSelection(id: Int) = selectionBar().menu.performIdentifierAction(id, 0)

    @Test
    fun listShowsSavedWordsNewestFirstAndOpensOne() {
        val activity = startDictionary("house", "cat")
        // Words are saved as "house" then "cat", and the list is newest first, so "cat" is row 0.
        assertEquals(listOf("cat", "house"), activity.rv().rowTexts(R.id.wordText))
        // A word saved with no translations shows the placeholder string in place of them.
        assertEquals(activity.getString(R.string.no_translations), activity.rv().getChildAt(0).text(R.id.wordTrans))

        activity.rv().getChildAt(1).performClick()
        val word = await { activity.supportFragmentManager.find<WordFragment>()?.view }
        awaitTrue { word.text(R.id.wordText) == "house" }
    }

    @Test
    fun selectionShowsCountAndTheActionsThatApply() {
        val activity = startDictionary("house", "cat")
        val bar = activity.selectionBar()
        activity.rv().getChildAt(0).performLongClick()
        // A long click enters selection mode, and the toolbar title carries the selected count as
        // text.
        awaitTrue { bar.isShown && bar.title == "1" }
        // A newly saved word is learning (the learn-state test confirms this), so only the
        // don't-learn action is offered.
        assertTrue(bar.menu.findItem(R.id.menu_dont_learn_words).isVisible)
        assertFalse(bar.menu.findItem(R.id.menu_learn_words).isVisible)
        assertTrue(bar.menu.findItem(R.id.menu_select_all_words).isVisible)
        assertFalse(activity.findViewById<FloatingActionButton>(R.id.dictAdd).isOrWillBeShown)

        activity.clickSelection(R.id.menu_select_all_words)
        // Once every row is selected, select-all hides itself.
        awaitTrue { bar.title == "2" && !bar.menu.findItem(R.id.menu_select_all_words).isVisible }
        awaitTrue { activity.rv().getChildAt(1).isActivated }

        // A tap while selecting toggles the row instead of opening it.
        activity.rv().getChildAt(1).performClick()
        awaitTrue { bar.title == "1" }

        // The bar's navigation button clears the selection.
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it.contentDescription == activity.getString(R.string.clear_selection) }.performClick()
        // The clear-selection button is found among the toolbar's children by its content
        // description, then clicked.
        awaitTrue { !bar.isShown && activity.rv().getChildAt(0).isActivated.not() }
    }

    @Test
    fun learnStateOfSelectedWordsChanges() {
        val activity = startDictionary("house", "cat")
        activity.rv().getChildAt(0).performLongClick()
        awaitTrue { activity.selectionBar().isShown }
        val undone = activity.tapNextSnackAction {
            // These checks run inside the snackbar callback, after the store change and before
            // undo; storedWords reads the store at that moment.
            assertFalse(storedWords("cat").single().isLearning)
            assertTrue(storedWords("house").single().isLearning)
        }
        activity.clickSelection(R.id.menu_dont_learn_words)
        awaitTrue { undone.get() && savedWords().all { it.isLearning } }
    }

    @Test
    fun selectedWordsAreDeleted() {
        val activity = startDictionary("house", "cat", "dog")
        activity.rv().getChildAt(0).performLongClick()
        // While selecting, a plain click adds a row. Rows 0 and 1 are "dog" and "cat", so deleting
        // them leaves only "house".
        activity.rv().getChildAt(1).performClick()
        awaitTrue { activity.selectionBar().title == "2" }
        val undone = activity.tapNextSnackAction { assertEquals(listOf("house"), storedWords("house", "cat", "dog").map { it.text }) }
        activity.clickSelection(R.id.menu_delete_words)
        // Undo must bring both words back to the store and to the adapter, giving 3 in each.
        awaitTrue { undone.get() && savedWords().size == 3 && activity.rv().adapter?.itemCount == 3 }
    }

    @Test
    fun swipedRowIsDeletedWithUndo() {
        val activity = startDictionary("house", "cat")
        val row = activity.rv().getChildAt(0)
        // The touch height is the middle of row 0 ("cat"), so every event lands on that row.
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) =
            activity.rv().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        val undone = activity.tapNextSnackAction { assertEquals(listOf("house"), storedWords("house", "cat").map { it.text }) }
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Ten moves of a tenth of the row width each carry the finger a full width to the right;
        // for a 400 px row they go to 50, 90, and so on up to 410.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + row.width * step / 10f)
        touch(MotionEvent.ACTION_UP, 10f + row.width)
        awaitTrue { undone.get() && savedWords().size == 2 }
    }

    @Test
    fun selectedWordsGoToTheShareSheet() {
        val activity = startDictionary("house", "cat")
        // Row 1 is "house", the older word, so the shared text is just "house".
        activity.rv().getChildAt(1).performLongClick()
        awaitTrue { activity.selectionBar().isShown }
        activity.clickSelection(R.id.menu_share_words)
        await { activity.supportFragmentManager.find<ShareWordsDialog>() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val chooser = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("house", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun addButtonAndSettingsLeadToTheirScreens() {
        val activity = startDictionary("house")
        activity.findViewById<FloatingActionButton>(R.id.dictAdd).performClick()
        await { activity.supportFragmentManager.find<AddWordWorkflow>() }
        activity.onBackPressed()
        // Back must pop the add workflow before the settings path is tried.
        awaitTrue { activity.supportFragmentManager.find<AddWordWorkflow>() == null }

        activity.findViewById<MaterialToolbar>(R.id.dictMainToolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        await { activity.supportFragmentManager.find<MainSettingsDialog>() }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        await { activity.supportFragmentManager.find<SettingsFragment>() }
    }
}
