package app.settings;

import j$.time.Duration;
import j$.time.LocalTime;

import java.util.Locale;

import o.a.p2.p0;

/**
 * Each setter writes the key that its matching flow observes, so a stored value is what that flow
 * emits next.
 */
public interface SettingsStore {
  void setLearningDecBy(int number);

  void setTaskSound(boolean value);

  void setNotif(boolean value);

  void setNotifSound(NotifConfig.Manual value);

  void setNotifInterval(Duration value);

  p0<Boolean> getTaskSoundFlow();

  p0<NotifConfig> getNotifSoundFlow();

  void setLanguage(Locale value);

  p0<Locale> getLanguageFlow();

  p0<Duration> getNotifIntervalFlow();

  void setTheme(AppTheme value);

  p0<LocalTime> getNotifStartFlow();

  void setNotifStart(LocalTime value);

  void setLearningIncBy(int number);

  p0<Integer> getLearningIncFlow();

  void setNotifEnd(LocalTime value);

  p0<Integer> getLearningDecFlow();

  p0<Boolean> getNotifFlow();

  p0<AppTheme> getThemeFlow();

  p0<LocalTime> getNotifEndFlow();
}
