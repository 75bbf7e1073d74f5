/*
 * Contract for reading and changing the app's settings: each of the ten settings has a setter and
 * a StateFlow getter for observing it. The sound setter accepts only NotifConfig.Manual, while its
 * flow is typed NotifConfig so it can also carry Default.
 */
package app.settings;

import java.time.Duration;
import java.time.LocalTime;

import java.util.Locale;

import kotlinx.coroutines.flow.StateFlow;

public interface SettingsStore {
  void setLearningDecBy(int number);

  void setTaskSound(boolean value);

  void setNotif(boolean value);

  void setNotifSound(NotifConfig.Manual value);

  void setNotifInterval(Duration value);

  StateFlow<Boolean> getTaskSoundFlow();

  StateFlow<NotifConfig> getNotifSoundFlow();

  void setLanguage(Locale value);

  StateFlow<Locale> getLanguageFlow();

  StateFlow<Duration> getNotifIntervalFlow();

  void setTheme(AppTheme value);

  StateFlow<LocalTime> getNotifStartFlow();

  void setNotifStart(LocalTime value);

  void setLearningIncBy(int number);

  StateFlow<Integer> getLearningIncFlow();

  void setNotifEnd(LocalTime value);

  StateFlow<Integer> getLearningDecFlow();

  StateFlow<Boolean> getNotifFlow();

  StateFlow<AppTheme> getThemeFlow();

  StateFlow<LocalTime> getNotifEndFlow();
}
