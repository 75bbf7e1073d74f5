/*
 * Wires the settings screen's views. The constructor installs a listener on each row and padding
 * handlers on the bar and scroll area, and reattaches OK handlers to time pickers that survived
 * recreation. Time rows go through showTimePicker, which builds a MaterialTimePicker from the
 * current value, a configurator and a tag. OK handlers read the result back with getPickerTime and
 * report it through SettingsCallback. Until the three nullable times hold values, their rows open
 * nothing.
 */
package app.settings2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.feature.learn.ViewExtensionsKt;
import app.ui.binding2.SettingsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsScreen {

    public final SettingsBinding binding;
    public final FragmentManager fragmentManager;
    public final SettingsCallback callback;
    public final DateTimeFormatter timeFormatter;
    /**
     * Start positions for the pickers; no code in this class assigns them, and a null value blocks
     * its row's picker.
     */
    public @Nullable LocalTime fromTime;
    public @Nullable LocalTime toTime;
    public @Nullable LocalTime intervalTime;

    /**
     * Created once per screen, so the same instances go both to new pickers and to pickers
     * restored in the constructor.
     */
    public final View.OnClickListener intervalPickedListener = new IntervalPickedListener(this);
    public final View.OnClickListener fromPickedListener = new FromPickedListener(this);
    public final View.OnClickListener toPickedListener = new ToPickedListener(this);

    /**
     * Receives every user choice on the screen; the screen never writes the chosen values into its
     * own fields.
     */
    public interface SettingsCallback {
        void onPrivacyPolicyClick();

        void onContactUsClick();

        void onRateClick();

        void onSoundChannelClick();

        void setNotificationsEnabled(boolean enable);

        void setFromTime(LocalTime time);

        void setToTime(LocalTime time);

        void setIntervalTime(LocalTime time);
    }

    public SettingsScreen(SettingsBinding bind, FragmentManager fm, SettingsCallback callback) {
        this.binding = bind;
        this.fragmentManager = fm;
        this.callback = callback;
        this.timeFormatter = DateTimeFormatter.ofPattern("HH:mm");

        MaterialToolbar toolbar = bind.settingsToolbar;
        ViewExtensionsKt.setNavigationBackListener(toolbar);

        bind.settingsBuyPremium.setOnClickListener(new HelpOpenListener(this));
        bind.settingsRate.setOnClickListener(new ExportClickListener(this));
        bind.settingsContactUs.setOnClickListener(new ResetClickListener(this));
        bind.settingsPrivacyPolicy.setOnClickListener(new CleanClickListener(this));
        bind.settingsTheme.setOnClickListener(new ReminderClickListener(this));
        bind.settingsWordProgress.setOnClickListener(new WordProgressOpenListener(this));
        bind.settingsSoundChannel.setOnClickListener(new ImportClickListener(this));
        bind.settingsSoundPicker.setOnClickListener(new TagsOpenListener(this));
        // The listener sits on the title rather than the switch, and it reads the switch state to
        // compute the new value.
        bind.settingsNotifToggleTitle.setOnClickListener(new ToggleSwitchListener(this, bind));
        bind.settingsTimeRange.setOnClickListener(new FromClickListener(this));
        bind.settingsLearningInterval.setOnClickListener(new IntervalClickListener(this));

        AppBarLayout bar = bind.settingsBar;
        ViewExtensionsKt.setInsetsListenerPartial(bar, SettingsInsetsListener.systemBarsInsets);
        ScrollView scroll = bind.settingsScrollContainer;
        ViewExtensionsKt.setInsetsListenerAll(scroll, SettingsInsetsListener.imeInsets);

        // After recreation the FragmentManager restores earlier pickers without their OK
        // listeners, so they are looked up by the tags showTimePicker used and given the same
        // handlers again. Without this, OK on a restored picker would save nothing. The tags here
        // must match those in the click listeners.
        Fragment pickerFrom = fm.findFragmentByTag("tag_picker_from");
        if (pickerFrom != null) {
            var picker = (MaterialTimePicker) pickerFrom;
            picker.addOnPositiveButtonClickListener(fromPickedListener);
        }
        Fragment pickerTo = fm.findFragmentByTag("tag_picker_to");
        if (pickerTo != null) {
            var picker = (MaterialTimePicker) pickerTo;
            picker.addOnPositiveButtonClickListener(toPickedListener);
        }
        Fragment pickerInterval = fm.findFragmentByTag("tag_picker_interval");
        if (pickerInterval != null) {
            var picker = (MaterialTimePicker) pickerInterval;
            picker.addOnPositiveButtonClickListener(intervalPickedListener);
        }
    }

    /**
     * Seconds are always zero: a picker at hour 7, minute 45 gives 07:45.
     */
    public final LocalTime getPickerTime(MaterialTimePicker picker) {
        return LocalTime.of(picker.getHour(), picker.getMinute());
    }

    public final void showTimePicker(LocalTime startTime, String tag,
                                     View.OnClickListener listener,
                                     Function1<MaterialTimePicker.Builder, Unit> configure) {
        // Starts from a 12-hour clock at the given time; for example, 22:15 seeds hour 22 and
        // minute 15. configure runs afterwards and may change the format, input mode or title.
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(startTime.getHour())
                .setMinute(startTime.getMinute());
        configure.invoke(builder);
        MaterialTimePicker picker = builder.build();
        picker.addOnPositiveButtonClickListener(listener);
        // The tag passed to show is what the constructor searches for after recreation.
        picker.show(fragmentManager, tag);
    }
}
