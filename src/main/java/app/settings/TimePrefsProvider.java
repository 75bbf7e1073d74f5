/*
 * Property reference whose get() returns the prefs of the AppSettings it was built with; any other
 * receiver type fails the cast.
 */
package app.settings;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class TimePrefsProvider extends PropertyReference0Impl {

  public TimePrefsProvider(Object receiver) {
    super(receiver, AppSettings.class, "prefs", "getPrefs()Landroid/content/SharedPreferences;", 0);
  }

  @Override
  public Object get() {
    return ((AppSettings) this.receiver).prefs;
  }
}
