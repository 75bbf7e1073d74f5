package app.settings;

import n.v.c.t;

public final class TimePrefsProvider extends t {

  public TimePrefsProvider(Object receiver) {
    super(receiver, AppSettings.class, "prefs", "getPrefs()Landroid/content/SharedPreferences;", 0);
  }

  @Override
  public Object j() {
    // The receiver must be an AppSettings; anything else throws ClassCastException on first read.
    return ((AppSettings) this.h).prefs;
  }
}
