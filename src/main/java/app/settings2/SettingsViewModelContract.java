package app.settings2;

import app.settings.AppTheme;
import app.settings.NotifConfig;

import j$.time.LocalTime;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

/**
 * Settings are exposed as flows to observe, plus setters for the notification time window, the
 * interval and on/off.
 */
public interface SettingsViewModelContract {
    Flow<AppTheme> getThemeState();

    Flow<NotifConfig> getReminderState();

    Flow<Boolean> getNotificationsEnabled();

    Flow<Integer> getProgressLimit();

    Flow<Pair<Integer, Integer>> getProgressRange();

    Flow<Pair<LocalTime, LocalTime>> getTimeRange();

    Flow<LocalTime> getIntervalTimeState();

    Flow<Boolean> getVibrationEnabled();

    void setFromTime(LocalTime time);

    void setToTime(LocalTime time);

    void setIntervalTime(LocalTime time);

    void setNotificationsEnabled(boolean enable);
}
