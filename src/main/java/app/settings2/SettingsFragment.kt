/*
 * Settings screen fragment: once its view state is restored, it builds a binding over the inflated
 * layout by looking views up by ID and hands it, with a callback object, to a SettingsScreen
 * helper. Clicks on rate, sound channel, privacy policy and contact rows open outside activities,
 * while value changes go straight to the view model. The UI then follows the view model's flows
 * through coroutines tied to the view lifecycle. The time range and interval collectors also write
 * their values back into the screen, so later pickers start from the current settings.
 */
package app.settings2

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.feature.learn.createViewIntent
import app.feature.learn.context
import app.feature.learn.nameRes
import app.feature.learn.rootString
import app.feature.learn.startChooserActivity
import app.settings.NotifConfig
import app.ui.binding2.RootBinding
import app.ui.binding2.SettingsBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import java.time.LocalTime
import kotlinx.coroutines.flow.collect
import ru.dravalia.vocup.R

class SettingsFragment : Fragment(
  R.layout.fragment_settings,
) {

  /**
   * Created on first access, which here happens inside onViewStateRestored, through the lazy
   * initializer built from this fragment.
   */
  private val viewModel: SettingsViewModelContract by lazy(SettingsViewModelLazy(this))

  /**
   * Runs after the view exists, so requireView in newBinding succeeds. Each call builds a fresh
   * binding and launches new collectors in viewLifecycleOwner's scope, and those coroutines end
   * when that view lifecycle is destroyed.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    val binding = newBinding()
    val callback = object : SettingsScreen.SettingsCallback {

      override fun onRateClick() {
        // Tries the market: scheme first. If no app handles it, startActivity throws
        // ActivityNotFoundException and the catch opens the web store page through a chooser
        // instead.
        try {
          val appId = requireActivity().packageName
          val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$appId".toUri())
          startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
          val appId = requireActivity().packageName
          val intent = Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$appId".toUri())
          startChooserActivity(intent)
        }
      }

      // The settings action used here exists only from API 26. The annotation only quiets the lint
      // check, so this must be reached only on API 26 or later.
      @TargetApi(26)
      override fun onSoundChannelClick() {
        val appId = requireActivity().packageName
        // Opens the system settings page for this package's notification channel with the ID
        // "training".
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
          .putExtra(Settings.EXTRA_APP_PACKAGE, appId)
          .putExtra(Settings.EXTRA_CHANNEL_ID, "training")
        startChooserActivity(intent)
      }

      override fun onPrivacyPolicyClick() {
        startChooserActivity(createViewIntent("http://www.app-site.example/privacy/app"))
      }

      override fun onContactUsClick() {
        val subject = getString(R.string.app_name)
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. EXTRA_EMAIL takes a
        // String array, hence arrayOf.
        val intent = Intent(Intent.ACTION_SENDTO, "mailto:".toUri())
          .putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app-support.example"))
          .putExtra(Intent.EXTRA_SUBJECT, subject)
        startChooserActivity(intent)
      }

      // These setters only forward to the view model. The switch and summaries change when the
      // matching flows below emit, not here.
      override fun setNotificationsEnabled(value: Boolean) {
        viewModel.setNotificationsEnabled(value)
      }

      override fun setFromTime(value: LocalTime) {
        viewModel.setFromTime(value)
      }

      override fun setToTime(value: LocalTime) {
        viewModel.setToTime(value)
      }

      override fun setIntervalTime(value: LocalTime) {
        viewModel.setIntervalTime(value)
      }

    }
    val screen = SettingsScreen(binding, childFragmentManager, callback)
    val states = viewModel
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // The emitted value is ignored; every emission hides the premium row, its category header
      // and its divider.
      states.purchased.collect { _ ->
        // The purchases section stays hidden whatever the value is.
        val purchasesVisible = false
        binding.settingsBuyPremium.isVisible = purchasesVisible
        binding.settingsPurchasesCategory.isVisible = purchasesVisible
        binding.settingsPurchasesDivider.root.isVisible = purchasesVisible
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // The summary takes the current word count and the fixed number 25 as format arguments.
      states.wordCount.collect { wordCount ->
        binding.settingsBuyPremiumSummary.text =
          binding.rootString(R.string.exceed_words_limit, wordCount, 25)
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      states.themeState.collect { themeState ->
        binding.settingsThemeSummary.setText(themeState.nameRes)
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // Turning notifications off greys out the time range, interval and sound rows, and turning
      // them on enables them again.
      states.notificationsEnabled.collect { notificationsEnabled ->
        binding.settingsNotifToggleSwitch.isChecked = notificationsEnabled
        binding.settingsTimeRange.isEnabled = notificationsEnabled
        binding.settingsLearningInterval.isEnabled = notificationsEnabled
        binding.settingsSoundPicker.isEnabled = notificationsEnabled
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // first is the start time and second is the end time. Both are formatted with the screen's
      // formatter and kept in the screen, so the next picker opens at these values.
      states.timeRange.collect { value ->
        binding.settingsTimeRangeSummary.text = binding.rootString(
          R.string.notif_time_range_summary,
          value.first.format(screen.timeFormatter),
          value.second.format(screen.timeFormatter),
        )
        screen.fromTime = value.first
        screen.toTime = value.second
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // Picks the shortest wording. For example, 0:45 gives "45" plus the minutes string, 2:00
      // gives "2" plus the hours string, and 1:30 gives both parts. 0:00 falls into the first
      // branch and shows "0" plus the minutes string.
      states.intervalTimeState.collect { value ->
        binding.settingsLearningIntervalSummary.text = when {
          value.hour == 0 -> "${value.minute} ${binding.rootString(R.string.minutes)}"
          value.minute == 0 -> "${value.hour} ${binding.rootString(R.string.hours)}"
          else -> "${value.hour} ${binding.rootString(R.string.hours)} ${value.minute} ${binding.rootString(R.string.minutes)}"
        }
        screen.intervalTime = value
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      states.progressRange.collect { value ->
        binding.settingsWordProgressSummary.text =
          binding.rootString(R.string.word_progress_summary, value.first, value.second)
      }
    }
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // Default swaps the sound picker for the system channel entry. Manual shows the picker with
      // the ringtone's title, an empty text if RingtoneManager returns no ringtone, or the silent
      // string when the URI is null.
      states.notifSoundState.collect { value ->
        when (value) {

          is NotifConfig.Default -> {
            binding.settingsSoundPicker.isGone = true
            binding.settingsSoundChannel.isVisible = true
          }

          is NotifConfig.Manual -> {
            binding.settingsSoundPicker.isVisible = true
            binding.settingsSoundChannel.isGone = true
            val soundUri = value.soundUri
            val context = binding.context
            binding.settingsSoundPickerSummary.text = if (soundUri != null) {
              RingtoneManager.getRingtone(context, soundUri)?.getTitle(context) ?: ""
            } else {
              context.getString(R.string.silent)
            }
          }

        }
      }
    }

  }

  /**
   * Builds the binding by hand from the fragment's view. The cast of the root to LinearLayout
   * throws ClassCastException if the layout root is another type.
   */
  private fun newBinding(): SettingsBinding {
    val view = requireView()
    // Fails with the resource name of the first view missing from the layout.
    fun <T : View> find(id: Int): T =
      view.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    // Arguments are positional, so their order must match SettingsBinding's constructor. The
    // purchases divider is wrapped in RootBinding, and the purchased collector reaches it through
    // root.
    return SettingsBinding (
      view as LinearLayout,
      find<TextView>(R.id.settingsAppearanceCategory),
      find<AppBarLayout>(R.id.settingsBar),
      find<LinearLayout>(R.id.settingsBuyPremium),
      find<TextView>(R.id.settingsBuyPremiumSummary),
      find<TextView>(R.id.settingsBuyPremiumTitle),
      find<TextView>(R.id.settingsContactUs),
      find<TextView>(R.id.settingsLearningCategory),
      find<LinearLayout>(R.id.settingsLearningInterval),
      find<TextView>(R.id.settingsLearningIntervalSummary),
      find<TextView>(R.id.settingsLearningIntervalTitle),
      find<TextView>(R.id.settingsNotifCategory),
      find<SwitchMaterial>(R.id.settingsNotifToggleSwitch),
      find<TextView>(R.id.settingsNotifToggleTitle),
      find<TextView>(R.id.settingsOtherCategory),
      find<TextView>(R.id.settingsPrivacyPolicy),
      find<TextView>(R.id.settingsPurchasesCategory),
      RootBinding(find<View>(R.id.settingsPurchasesDivider)),
      find<TextView>(R.id.settingsRate),
      find<ScrollView>(R.id.settingsScrollContainer),
      find<TextView>(R.id.settingsSoundChannel),
      find<LinearLayout>(R.id.settingsSoundPicker),
      find<TextView>(R.id.settingsSoundPickerSummary),
      find<TextView>(R.id.settingsSoundPickerTitle),
      find<LinearLayout>(R.id.settingsTheme),
      find<TextView>(R.id.settingsThemeSummary),
      find<TextView>(R.id.settingsThemeTitle),
      find<LinearLayout>(R.id.settingsTimeRange),
      find<TextView>(R.id.settingsTimeRangeSummary),
      find<TextView>(R.id.settingsTimeRangeTitle),
      find<MaterialToolbar>(R.id.settingsToolbar),
      find<LinearLayout>(R.id.settingsWordProgress),
      find<TextView>(R.id.settingsWordProgressSummary),
      find<TextView>(R.id.settingsWordProgressTitle),
    )
  }

}
