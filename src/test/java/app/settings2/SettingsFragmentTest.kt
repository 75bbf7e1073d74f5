/*
 * Drives the settings screen opened from a full MainActivity lifecycle, reaching the fragment, its
 * dialogs and the stored settings through getters that look them up again on each access. Each
 * test opens the screen and then clicks rows, dialogs or time pickers, polling with awaitTrue
 * until the summary text and the SettingsStore flows show the change. Outgoing links are checked
 * as the intents recorded on the activity's shadow. tearDown takes the activity through pause,
 * stop and destroy, resets the global night mode and stops Koin.
 */
package app.settings2

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import app.settings.AppTheme
import app.settings.SettingsStore
import app.workflow.NavWorkflow
import com.google.android.material.R as MaterialR
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.Duration
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.awaitTrue

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * Assigned by openSettings; tearDown calls it, so every test must open settings first.
     */
    private lateinit var controller: ActivityController<MainActivity>
    // a night-mode change recreates the activity and its fragments: always read the current ones
    private val activity get() = controller.get()
    /**
     * single() fails if the settings fragment is missing or present twice.
     */
    private val fragment get() = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // The default night mode is process-wide and the theme test sets it to MODE_NIGHT_YES, so
        // it is reset here for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    private fun openSettings() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.openSettings()
        awaitTrue { activity.supportFragmentManager.fragments.any { it is SettingsFragment && it.isResumed } }
        // Waits until the summaries are bound; before that the time range summary is empty.
        awaitTrue { text(R.id.settingsTimeRangeSummary).isNotEmpty() }
    }

    private val settings get() = GlobalContext.get().get<SettingsStore>()

    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private inline fun <reified T : DialogFragment> shown(tag: String? = null): T {
        // With a tag, only a dialog with that tag counts; without one, any dialog of type T
        // counts.
        awaitTrue { fragment.childFragmentManager.fragments.any { it is T && (tag == null || it.tag == tag) } }
        return fragment.childFragmentManager.fragments.filterIsInstance<T>().single { tag == null || it.tag == tag }
    }

    /** Types hours (as 1-12 and AM/PM on a 12-hour picker) and minutes into a picker's keyboard input and confirms it. */
    private fun pick(picker: MaterialTimePicker, hour: Int, minute: Int) {
        val dialog = picker.requireDialog()
        // Switches the picker to keyboard input when it opened in clock mode, then lets the main
        // looper settle the change.
        if (picker.inputMode != MaterialTimePicker.INPUT_MODE_KEYBOARD) {
            dialog.findViewById<View>(MaterialR.id.material_timepicker_mode_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A visible AM/PM toggle means the picker uses a 12-hour clock.
        val twelve = dialog.findViewById<View>(MaterialR.id.material_clock_period_toggle).visibility == View.VISIBLE
        // Converts to 1-12 on a 12-hour picker: 0 gives 12, 8 gives 8, 13 gives 1, 22 gives 10. On
        // a 24-hour picker the hour is typed unchanged.
        editIn(dialog.findViewById(MaterialR.id.material_hour_text_input)).setText((if (twelve) (hour + 11) % 12 + 1 else hour).toString())
        editIn(dialog.findViewById(MaterialR.id.material_minute_text_input)).setText(minute.toString())
        // Hours 0-11 pick AM, and 12-23 pick PM.
        if (twelve) dialog.findViewById<View>(
            if (hour < 12) MaterialR.id.material_clock_period_am_button else MaterialR.id.material_clock_period_pm_button
        ).performClick()
        dialog.findViewById<View>(MaterialR.id.material_timepicker_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches depth first for the first EditText. A child that is neither an EditText nor a
     * ViewGroup throws on the cast and is skipped through runCatching, and firstNotNullOf throws
     * if none is found.
     */
    private fun editIn(view: View): EditText =
        if (view is EditText) view else (0 until (view as android.view.ViewGroup).childCount)
            .firstNotNullOf { runCatching { editIn(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun toolbarBackLeavesSettings() {
        openSettings()
        val toolbar = view<MaterialToolbar>(R.id.settingsToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        awaitTrue { activity.supportFragmentManager.fragments.none { it is SettingsFragment } }
        // Leaving settings brings NavWorkflow back into the main container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is NavWorkflow)
    }

    @Test
    fun themeChoiceSwitchesNightModeAndSummary() {
        openSettings()
        assertEquals("System default", text(R.id.settingsThemeSummary))
        view<View>(R.id.settingsTheme).performClick()
        val dialog = shown<ThemeDialogFragment>().requireDialog() as AlertDialog
        // Clicks the list position equal to Dark's ordinal, which relies on the list order
        // matching the AppTheme order.
        shadowOf(dialog.listView).performItemClick(AppTheme.Dark.ordinal)
        awaitTrue { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(AppTheme.Dark, settings.themeFlow.value)
        // The night-mode change recreates the activity, so the fragment lookup can fail for a
        // moment; a failed read counts as false and is polled again.
        awaitTrue { runCatching { text(R.id.settingsThemeSummary) == "Dark" }.getOrDefault(false) }
    }

    @Test
    fun remindersOffDisableTheirRows() {
        openSettings()
        val rows = listOf(R.id.settingsTimeRange, R.id.settingsLearningInterval, R.id.settingsSoundPicker)
        assertTrue(view<SwitchMaterial>(R.id.settingsNotifToggleSwitch).isChecked)
        // With reminders on, the window, interval and sound rows all start enabled.
        assertTrue(rows.all { view<View>(it).isEnabled })

        // Clicking the title toggles both the switch and the stored notifFlow.
        view<View>(R.id.settingsNotifToggleTitle).performClick()
        awaitTrue { !view<SwitchMaterial>(R.id.settingsNotifToggleSwitch).isChecked }
        assertFalse(settings.notifFlow.value)
        assertTrue(rows.none { view<View>(it).isEnabled })

        view<View>(R.id.settingsNotifToggleTitle).performClick()
        awaitTrue { view<SwitchMaterial>(R.id.settingsNotifToggleSwitch).isChecked }
        assertTrue(rows.all { view<View>(it).isEnabled })
    }

    @Test
    fun windowIsPickedFromThenTo() {
        openSettings()
        assertEquals("From 09:00 to 21:00", text(R.id.settingsTimeRangeSummary))
        // no frames while the 12-hour pickers show: their AM/PM buttons take minutes to lay out under legacy graphics
        ShadowChoreographer.setPaused(true)
        view<View>(R.id.settingsTimeRange).performClick()
        // The from picker is shown first and the to picker follows after it is confirmed.
        pick(shown("tag_picker_from"), 8, 30)
        pick(shown("tag_picker_to"), 22, 15)
        ShadowChoreographer.setPaused(false)
        awaitTrue { text(R.id.settingsTimeRangeSummary) == "From 08:30 to 22:15" }
        assertEquals(LocalTime.of(8, 30), settings.notifStartFlow.value)
        assertEquals(LocalTime.of(22, 15), settings.notifEndFlow.value)
    }

    @Test
    fun intervalIsPickedAsHoursAndMinutes() {
        openSettings()
        // The default one-hour interval is shown as "1 hours".
        assertEquals("1 hours", text(R.id.settingsLearningIntervalSummary))
        view<View>(R.id.settingsLearningInterval).performClick()
        pick(shown("tag_picker_interval"), 2, 45)
        awaitTrue { text(R.id.settingsLearningIntervalSummary) == "2 hours 45 minutes" }
        // 2 h 45 min = 165 minutes.
        assertEquals(Duration.ofMinutes(165), settings.notifIntervalFlow.value)
    }

    @Test
    fun soundRowOpensTheTrainingChannelSettings() {
        openSettings()
        // The sound picker row is hidden, and the channel row opens the system settings instead.
        assertEquals(View.GONE, view<View>(R.id.settingsSoundPicker).visibility)
        view<View>(R.id.settingsSoundChannel).performClick()
        // The started activity's intent carries the real channel settings intent in EXTRA_INTENT.
        val started = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, started.action)
        assertEquals("training", started.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun wordProgressStepsAreChosenInTheDialog() {
        openSettings()
        assertEquals("Up by 25 % when known, down by 25 % when the answer is shown", text(R.id.settingsWordProgressSummary))
        view<View>(R.id.settingsWordProgress).performClick()
        val dialog = shown<WordProgressDialog>().requireDialog() as AlertDialog
        // Passing false to setText sets the value without filtering the dropdown.
        dialog.findViewById<AutoCompleteTextView>(R.id.wordProgressInc)!!.setText("40 %", false)
        dialog.findViewById<AutoCompleteTextView>(R.id.wordProgressDec)!!.setText("5 %", false)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitTrue { text(R.id.settingsWordProgressSummary) == "Up by 40 % when known, down by 5 % when the answer is shown" }
        assertEquals(40, settings.learningIncFlow.value)
        assertEquals(5, settings.learningDecFlow.value)
    }

    @Test
    fun linksOpenStoreBrowserAndMail() {
        openSettings()
        assertEquals(View.GONE, view<View>(R.id.settingsBuyPremium).visibility)

        view<View>(R.id.settingsRate).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=ru.dravalia.vocup", store.dataString)

        view<View>(R.id.settingsPrivacyPolicy).performClick()
        val page = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("http://www.app-site.example/privacy/app", page.dataString)

        view<View>(R.id.settingsContactUs).performClick()
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("support@app-support.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // No other activity start was recorded beyond the three links.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
