/*
 * Drives the add-word screen's voice button under Robolectric in two phases that must stay in this
 * order. With no speech recogniser, the click shows a dialog whose positive button starts a view
 * intent. After a recogniser activity is registered in the shadow package manager, each click
 * starts a recognise-speech request, and the test feeds results back by hand. A single result goes
 * straight into the input, while two results open a choice dialog first.
 */
package app.voice.recognition

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.voice.viewmodel.find
import app.voice.viewmodel.startDictionary
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.dravalia.vocup.R
import ru.dravalia.vocup.await
import ru.dravalia.vocup.awaitTrue
import ru.dravalia.vocup.stopApp

@RunWith(RobolectricTestRunner::class)
class VoiceRecTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun recognisedWordGoesToTheSearchBox() {
        val activity = startDictionary("cat")
        activity.findViewById<FloatingActionButton>(R.id.dictAdd).performClick()
        // The voice button exists only once the add screen has opened from the add button, so it
        // is polled for rather than looked up at once.
        val voice = await { activity.findViewById<View>(R.id.addWordVoice) }
        val input = activity.findViewById<EditText>(R.id.addWordInput)

        // With no recogniser installed, the dialog offers to install one.
        voice.performClick()
        await { activity.supportFragmentManager.find<NoVoiceRecAppDialog>() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // nextStartedActivity hands back the recorded start once, so the install offer is checked
        // by its view action only.
        val store = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)

        val recogniser = ComponentName("rec.app", "rec.app.Recogniser")
        shadowOf(activity.packageManager).addActivityIfNotPresent(recogniser)
        // Registering both the activity and a filter with the default category lets the implicit
        // recognise-speech intent resolve, so the next click starts recognition instead of the
        // install dialog.
        shadowOf(activity.packageManager).addIntentFilterForActivity(recogniser, IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        voice.performClick()
        // Filtering by action skips any other activity started for result, and await keeps idling
        // until the recognise request is recorded.
        var request = await { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("house")))
        awaitTrue { input.text.toString() == "house" }

        // With several results the user picks one.
        input.setText("")
        // The input was cleared just before, so the later check proves that the picked word was
        // written and is not left from the first round.
        voice.performClick()
        request = await { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == RecognizerIntent.ACTION_RECOGNIZE_SPEECH } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("house", "mouse")))
        // Awaiting the fragment first makes the latest shadow dialog the choice list; position 1
        // is "mouse", the second result, so the input must end up with it rather than the first.
        await { activity.supportFragmentManager.find<SelectRecVarDialog>() }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        awaitTrue { input.text.toString() == "mouse" }
    }
}
