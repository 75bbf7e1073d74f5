/*
 * Starts TextSelectionActivity with a plain-text ACTION_PROCESS_TEXT intent carrying "apple",
 * idles the main looper, then checks that the main container holds AddWordWorkflow and that the
 * word is shown.
 */
package ru.dravalia.vocup

import android.content.Intent
import app.workflow.AddWordWorkflow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextSelectionActivityTest {

    @After
    fun tearDown() = stopApp()

    @Test
    fun selectedTextOpensAddWordWithTheText() {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "apple")
        val activity = startActivity(TextSelectionActivity::class.java, intent)
        // Lets work posted to the main looper finish before the assertions read the screen.
        idleMain()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is AddWordWorkflow)
        // The shown texts serve as the failure message, so a failing run lists what appeared
        // instead.
        assertTrue(activity.window.decorView.shownTexts().toString(), "apple" in activity.window.decorView.shownTexts())
    }
}
