/*
 * Tests the word screen reached by tapping "house" in the Dictionary tab. It covers what the
 * screen shows, leaving when the word is deleted elsewhere, speech through TextToSpeech, adding,
 * reordering, editing and deleting translations, the learn toggle, the note, deleting the word and
 * opening a link. openHouse stores the translations through the repository, opens the screen and
 * waits until its list holds them plus two more rows, so each test starts from a settled screen.
 * Dialog steps take the newest AlertDialog from ShadowDialog once it is showing. Undo checks arm
 * tapNextSnackAction before the click that shows the snackbar.
 */
package app.voice.viewmodel

import android.content.DialogInterface
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowTextToSpeech
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.await
import ru.dravalia.vocup.awaitTrue
import ru.dravalia.vocup.data.api.Word
import ru.dravalia.vocup.stopApp

@RunWith(RobolectricTestRunner::class)
class WordFragmentTest {
    @After
    fun tearDown() = stopApp()

    /**
     * openHouse sets this, so each test must call openHouse before touching activity.
     */
    private lateinit var activity: MainActivity

    /** Opens the word screen of "house", with the given translations saved first. */
    private fun openHouse(vararg trans: String): View {
        // A second word stays, as the learn tab needs one.
        activity = startDictionary("house", "cat")
        // Translations are attached by word id, so "house" has to be stored before they are added.
        val id = word().id
        runBlocking { trans.forEach { repo().addTrans(id, it) } }
        // "house" was saved before "cat", and the list is newest first, so it is row 1.
        activity.findViewById<RecyclerView>(R.id.dictRv).getChildAt(1).performClick()
        val root = await { activity.supportFragmentManager.find<WordFragment>()?.view }
        // The list holds two rows besides the translations, so one translation means 3 children.
        awaitTrue { root.findViewById<RecyclerView>(R.id.wordRv).childCount == trans.size + 2 }
        return root
    }

    /**
     * single throws if "house" is missing or stored twice.
     */
    private fun word(): Word = savedWords().single { it.text == "house" }
    /**
     * mapNotNull keeps only rows that have a trans_text view, so the two other rows drop out.
     */
    private fun transRows(root: View) = root.findViewById<RecyclerView>(R.id.wordRv).let { rv ->
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.trans_text)?.text?.toString() }
    }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun showsTheWordAndLeavesWhenItIsDeletedElsewhere() {
        val root = openHouse("maison")
        assertEquals("house", root.text(R.id.wordText))
        assertEquals(activity.getString(R.string.listen_pron), root.text(R.id.wordPron))
        assertEquals(listOf("maison"), transRows(root))
        // The learn button's activated state mirrors isLearning, which is on for a new word.
        assertTrue(root.findViewById<View>(R.id.wordLearn).isActivated)

        // The word is deleted through the repository, not the screen, so the screen must close by
        // itself.
        runBlocking { repo().deleteWordsWithProgress(listOf(word().id)) }
        awaitTrue { activity.supportFragmentManager.find<WordFragment>() == null }
    }

    @Test
    fun pronounceButtonSpeaksTheWord() {
        val root = openHouse()
        root.findViewById<View>(R.id.wordPron).performClick()
        // Answering a voice-data check with a pass lets speech go on; the safe call lets the test
        // proceed when no such activity was started.
        shadowOf(activity).nextStartedActivityForResult?.let {
            shadowOf(activity).receiveResult(it.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null)
        }
        val tts = await { ShadowTextToSpeech.getLastTextToSpeechInstance() }
        // The shadow engine does not report initialisation on its own, so success is delivered by
        // hand.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        awaitTrue { shadowOf(tts).lastSpokenText == "house" }
    }

    @Test
    fun addedTranslationMustBeNewAndNotBlank() {
        val root = openHouse("maison")
        root.findViewById<View>(R.id.transHeaderAdd).performClick()
        // takeIf isShowing makes await wait for the add dialog itself rather than any earlier
        // dialog.
        val add = await { dialog().takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE)
        val input = dialog().findViewById<EditText>(R.id.transInput)!!
        // Add stays disabled for empty text and for " maison ", which matches the existing
        // translation once trimmed; " foyer " enables it.
        assertFalse(add.isEnabled)
        input.setText(" maison ")
        assertFalse(add.isEnabled)
        input.setText(" foyer ")
        assertTrue(add.isEnabled)
        add.performClick()
        awaitTrue { transRows(root) == listOf("maison", "foyer") }
    }

    @Test
    fun translationsAreReorderedEditedAndDeleted() {
        val root = openHouse("maison", "foyer")
        val rv = root.findViewById<RecyclerView>(R.id.wordRv)
        // The drag handle of the second row opens a popup with one action, which moves "foyer"
        // ahead of "maison", as the next check shows.
        rv.getChildAt(1).findViewById<View>(R.id.trans_drag).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(1, menu.size())
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        // The stored order is checked first, then the shown rows.
        awaitTrue { word().trans.map { it.text } == listOf("foyer", "maison") }

        awaitTrue { transRows(root) == listOf("foyer", "maison") }
        // Tapping a translation row opens the edit dialog with the same transInput field.
        rv.getChildAt(1).performClick()
        await { dialog().takeIf { it.isShowing } }.findViewById<EditText>(R.id.transInput)!!.setText("hearth")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitTrue { transRows(root) == listOf("hearth", "maison") }
        rv.getChildAt(1).performClick()
        // The snackbar check sees only "maison" stored after the neutral button deletes the
        // translation.
        val undone = activity.tapNextSnackAction { assertEquals(listOf("maison"), storedWords("house").single().trans.map { it.text }) }
        await { dialog().takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // After undo, "hearth" is back in its earlier place ahead of "maison".
        awaitTrue { undone.get() && word().trans.map { it.text } == listOf("hearth", "maison") }
    }

    @Test
    fun learnToggleChangesTheState() {
        val root = openHouse()
        // While the snackbar shows, the store and the button must both say not learning.
        val undone = activity.tapNextSnackAction { assertFalse(storedWords("house").single().isLearning || root.findViewById<View>(R.id.wordLearn).isActivated) }
        root.findViewById<View>(R.id.wordLearnIcon).performClick()
        awaitTrue { undone.get() && word().isLearning && root.findViewById<View>(R.id.wordLearn).isActivated }
    }

    @Test
    fun noteIsEdited() {
        val root = openHouse()
        root.findViewById<View>(R.id.noteEdit).performClick()
        val save = await { dialog().takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE)
        // Save starts disabled while the note input is still empty.
        assertFalse(save.isEnabled)
        dialog().findViewById<EditText>(R.id.noteInput)!!.setText("a building")
        save.performClick()
        awaitTrue { root.text(R.id.noteText) == "a building" }
        // observeNote reads the note from the store, so this confirms it was saved and not only
        // shown.
        assertEquals("a building", runBlocking { repo().observeNote(word().id).first()!!.text })
    }

    @Test
    fun deletedWordLeavesTheScreen() {
        val root = openHouse()
        val undone = activity.tapNextSnackAction {
            // When the snackbar is added, the word is already gone from the store and the screen
            // has closed.
            assertTrue(storedWords("house").isEmpty() && activity.supportFragmentManager.find<WordFragment>() == null)
        }
        root.findViewById<MaterialToolbar>(R.id.wordToolbar).menu.performIdentifierAction(R.id.menu_word_del, 0)
        awaitTrue { undone.get() && savedWords().any { it.text == "house" } }
    }

    @Test
    fun linkOpensTheDictionaryPageInTheBrowser() {
        val root = openHouse()
        val links = root.findViewById<MaterialToolbar>(R.id.wordToolbar).menu.findItem(R.id.menu_word_links).subMenu
        // The links submenu item's action runs directly, without the menu being opened.
        links.performIdentifierAction(R.id.menu_wiktionary, 0)
        val chooser = await { shadowOf(activity).nextStartedActivity }
        // The chooser wraps the view intent, whose address is built from the word's text.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://en.wiktionary.org/wiki/house", view.dataString)
    }
}
