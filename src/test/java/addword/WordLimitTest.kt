/*
 * Checks the 25-word limit on the add-word screen while billing is unreachable. The Koin
 * repository is filled on the io helper before the UI acts. Three paths must each show the same
 * limit snackbar: saving one word, adding all, and undoing a delete after another word has taken
 * the freed slot. Between paths the test waits for the snackbar to go away, so a match is never
 * the previous one. Finally the snackbar's action ends in the billing error.
 */
package addword

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dict.api.WordRepository
import app.dict.api.WordRepository.TranslationSource.FromText
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.dravalia.vocup.R
import ru.dravalia.vocup.TextSelectionActivity
import ru.dravalia.vocup.io
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp
import ru.dravalia.vocup.waitFor

/**
 * Job 6 (and 7's error path): past 25 words without premium, saving, adding all and undoing a delete
 * are refused with the limit snackbar. Here Play's billing service can't be reached, so the state
 * stays unknown: the app retries, then refuses, and its "buy" action ends in the billing error.
 */
@RunWith(RobolectricTestRunner::class)
class WordLimitTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun saveAddAllAndUndoOfDeleteAreRefusedAt25() {
        val activity = startActivity(TextSelectionActivity::class.java, Intent())
        val repo = GlobalContext.get().get<WordRepository>()
        io {
            // The 24 numbered words plus "house" make exactly 25, the limit passed as the second
            // argument, so this call succeeds. "house" is needed later for the delete-and-undo
            // path.
            repo.addWords((1..24).map { FromText("word$it") } + FromText("house"), 25)
            // first() takes the flow's current list. single() requires exactly one word for the
            // lemma "house".
            repo.addTrans(repo.observeWordsByLemmas(listOf("house")).first().single().id, "casa")
        }
        // Both format arguments are 25, matching the count and limit in the snackbar text.
        val limit = activity.getString(R.string.exceed_words_limit, 25, 25)
        val input = activity.findViewById<EditText>(R.id.addWordInput)
        val list = activity.findViewById<RecyclerView>(R.id.addWordRv)
        input.setText("run")
        waitFor { list.all(R.id.defSave).isNotEmpty() }
        list.all(R.id.defSave).first().performClick()
        waitFor(200) { activity.snackText() == limit }
        // The toast shows that purchases could not be loaded, which is the error path of the
        // unknown premium state.
        assertEquals(activity.getString(R.string.cant_load_purchases), ShadowToast.getTextOfLatestToast())

        waitFor(200) { activity.snackText() == null }
        val addAll = activity.findViewById<Toolbar>(R.id.addWordToolbar).menu.findItem(R.id.menu_add_all_words)
        waitFor { addAll.isEnabled }
        activity.findViewById<Toolbar>(R.id.addWordToolbar).menu.performIdentifierAction(R.id.menu_add_all_words, 0)
        waitFor(200) { activity.snackText() == limit }
        assertEquals(1, list.all(R.id.defSave).size) // "run" is still not saved

        waitFor(200) { activity.snackText() == null }
        input.setText("house")
        waitFor { list.all(R.id.defRemove).isNotEmpty() }
        list.all(R.id.defRemove).first().performClick()
        waitFor { activity.snackText() == activity.getString(R.string.word_removed) }
        // Deleting "house" left 24 words, and "another" brings the count back to 25. Undoing the
        // delete would make 26, so the undo is refused.
        io { repo.addWords(listOf(FromText("another")), 25) }
        activity.snackAction().performClick() // undo the delete
        waitFor(200) { activity.snackText() == limit }

        activity.snackAction().performClick() // buy
        waitFor(200) { activity.snackText() == activity.getString(R.string.billing_error) }
    }
}
