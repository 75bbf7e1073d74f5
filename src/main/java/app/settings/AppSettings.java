/*
 * Stores ten user settings in one SharedPreferences and exposes each one as a setter plus a lazily
 * built StateFlow. The constructor builds one PrefDelegate per key with a default value. Where the
 * stored type differs from the exposed one, it also gets a pair of converters (enum ordinal,
 * minutes, URI string, language code). It then wraps each key in a kotlin.Lazy flow whose selector
 * lambda re-reads the matching delegate. Each setter and the selector of the same setting pass the
 * same PROPERTIES slot to the same delegate, so a write and its flow refer to one key.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.dict.api.LanguageCodes;
import app.feature.learn.ViewExtensionsKt;
import app.settings.util.EnumOrdinalMapper;
import app.settings.util.PrefDelegate;
import app.settings.util.PrefsSupplier;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.time.Duration;
import java.time.LocalTime;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class AppSettings implements SettingsStore {

  /**
   * Property handles passed to every PrefDelegate getValue/setValue call. Slots 0 to 9 are filled,
   * one per delegate, in this order: taskSound, theme, notif, learningInc, learningDec,
   * notifStart, notifEnd, notifInterval, notifSound, language. Each setter and selector must pass
   * the slot of its own delegate.
   */
  public static final kotlin.reflect.KProperty<Object>[] PROPERTIES = new kotlin.reflect.KProperty[20];

  static {
    PROPERTIES[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "taskSoundPref", "getTaskSoundPref()Z");
    PROPERTIES[1] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "themePref",
            "getThemePref()Lru/dravalia/vocup/feature/settings/AppTheme;");
    PROPERTIES[2] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "notifPref", "getNotifPref()Z");
    PROPERTIES[3] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "learningIncPref", "getLearningIncPref()I");
    PROPERTIES[4] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "learningDecPref", "getLearningDecPref()I");
    PROPERTIES[5] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "notifStartPref", "getNotifStartPref()Ljava/time/LocalTime;");
    PROPERTIES[6] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "notifEndPref", "getNotifEndPref()Ljava/time/LocalTime;");
    PROPERTIES[7] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "notifIntervalPref", "getNotifIntervalPref()Ljava/time/Duration;");
    PROPERTIES[8] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "notifSoundPref",
            "getNotifSoundPref()Lru/dravalia/vocup/feature/settings/NotifConfig$Manual;");
    PROPERTIES[9] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSettings.class), "languagePref", "getLanguagePref()Ljava/util/Locale;");
  }

  // Selector ids shared by the flow lambdas
  private static final int SHOW_NOTIF = 0;
  /**
   * These ids are unique only within one lambda class. BooleanPrefFlow, TimePrefFlow and
   * IntPrefFlow each switch on their own pair, so the values 0 and 1 are reused across them.
   */
  private static final int SHOW_TASK_SOUND = 1;
  private static final int TIME_END = 0;
  private static final int TIME_START = 1;
  private static final int DEC_BY = 0;
  private static final int INC_BY = 1;

  /**
   * A per-instance scope on Dispatchers.IO, handed to every lazy flow built in the constructor.
   */
  public final CoroutineScope scope;

  public final Context context;
  /**
   * Backing store for every key. The provider objects also return it, which is why it is assigned
   * before any of them is constructed.
   */
  public final SharedPreferences prefs;

  /**
   * One delegate per key. Each setter and each flow selector reaches storage only through these.
   */
  public final PrefDelegate taskSoundPref;
  public final PrefDelegate themePref;
  public final PrefDelegate notifPref;
  public final PrefDelegate learningIncPref;
  public final PrefDelegate learningDecPref;
  public final PrefDelegate notifStartPref;
  public final PrefDelegate notifEndPref;
  public final PrefDelegate notifIntervalPref;
  public final PrefDelegate notifSoundPref;
  public final PrefDelegate languagePref;

  /**
   * Each Lazy holds a StateFlow that is built only when its getter first calls getValue. The
   * getter then casts it to the typed StateFlow.
   */
  public final kotlin.Lazy taskSoundFlow;
  public final kotlin.Lazy themeFlow;
  public final kotlin.Lazy languageFlow;
  public final kotlin.Lazy notifFlow;
  public final kotlin.Lazy notifStartFlow;
  public final kotlin.Lazy notifEndFlow;
  public final kotlin.Lazy notifIntervalFlow;
  public final kotlin.Lazy learningIncFlow;
  public final kotlin.Lazy learningDecFlow;
  public final kotlin.Lazy notifSoundFlow;

  /**
   * Construction order matters: prefs is set before the providers that read it, the scope before
   * the flows that capture it, and every delegate before the flows whose selectors read those
   * fields.
   */
  public AppSettings(Context context, SharedPreferences prefs) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(prefs, "prefs");
    this.context = context;
    this.prefs = prefs;
    scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    taskSoundPref =
      ViewExtensionsKt.createBooleanPrefDelegate(prefs, "db.task_sound", false);
    // The theme is stored as an int. ThemeFromOrdinal reads it back as an index into
    // AppTheme.values(), so reordering the enum constants changes which theme a saved value
    // selects. ConstantProvider yields AppTheme.System whatever key it is given.
    themePref =
      ViewExtensionsKt.createIntPrefDelegate(new PrefsSupplier(prefs),
                              "db.theme",
           new ConstantProvider(AppTheme.System),
                  new ThemeFromOrdinal(),
                    EnumOrdinalMapper.instance);
    // Notifications default to on and the task sound to off; both are plain booleans with no
    // conversion.
    notifPref =
      ViewExtensionsKt.createBooleanPrefDelegate(prefs, "db.notif", true);
    // Learning increment and decrement both default to 25 and are stored as plain ints with no
    // conversion.
    learningIncPref =
      ViewExtensionsKt.createIntPrefDelegate(prefs, "db.learn_inc_by", 25);
    learningDecPref =
      ViewExtensionsKt.createIntPrefDelegate(prefs, "db.learn_dec_by", 25);
    // Start and end times are stored as ints through MinutesToTime and TimeToMinutes. The constant
    // functions give 09:00 for the start key and 21:00 for the end key.
    notifStartPref =
      ViewExtensionsKt.createIntPrefDelegate(new TimePrefsProvider(this),
                              "db.notif_start",
            new ConstantTimeFunction(LocalTime.of(9, 0)),
                          MinutesToTime.INSTANCE,
                          TimeToMinutes.INSTANCE);
    notifEndPref =
      ViewExtensionsKt.createIntPrefDelegate(new TimePrefsProvider(this),
                              "db.notif_end",
            new ConstantTimeFunction(LocalTime.of(21, 0)),
                          MinutesToTime.INSTANCE,
                          TimeToMinutes.INSTANCE);
    // The interval is stored as a long count of whole minutes. DurationToMinutes truncates, so 90
    // seconds is saved as 1 and read back by MinutesToDuration as one minute.
    // DefaultIntervalFactory gives one hour, which is 60 minutes.
    notifIntervalPref =
      ViewExtensionsKt.createLongPrefDelegate(new IntervalPrefsProvider(this),
                               "db.notif_interval",
                        DefaultIntervalFactory.INSTANCE,
                               MinutesToDuration.INSTANCE,
                               DurationToMinutes.INSTANCE);
    // The sound is kept as a URI string. ManualToString writes a null URI as an empty string, and
    // EMPTY_SOUND parses that back to Manual(null). SYSTEM_DEFAULT yields Manual with the system
    // default notification URI for any key.
    notifSoundPref =
      ViewExtensionsKt.createStringPrefDelegate(new SoundPrefsProvider(this),
                                 "db.notif_sound",
                               SoundUriMapper.SYSTEM_DEFAULT,
                               SoundUriMapper.EMPTY_SOUND,
                                 ManualToString.INSTANCE);
    // The language is kept as a Locale's language code. LanguageOfLocale writes the code, and
    // LocaleByLanguage maps a code back to the first entry of LanguageCodes.LOCALES with that
    // language. LocaleResolver picks a supported locale from the system locale list.
    languagePref =
      ViewExtensionsKt.createStringPrefDelegate(new LanguagePrefsProvider(this),
                                 "db.lang",
  new LocaleResolver(),
                     LocaleByLanguage.INSTANCE,
                     LanguageOfLocale.INSTANCE);

    // Every selector passed to createLazyPrefStateFlow ignores the SharedPreferences and key it
    // receives and re-reads its delegate. Values therefore come out already converted, e.g.
    // Duration rather than minutes.
    taskSoundFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs, scope,
                                               "db.task_sound", new BooleanPrefFlow(SHOW_TASK_SOUND));
    themeFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.theme",
                                          new ThemeSelector());
    languageFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.lang",
                                          new LanguageSelector());
    notifFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.notif",
                                          new BooleanPrefFlow(SHOW_NOTIF));
    notifStartFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.notif_start",
                                          new TimePrefFlow(TIME_START));
    notifEndFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.notif_end",
                                          new TimePrefFlow(TIME_END));
    notifIntervalFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.notif_interval",
                                          new IntervalSelector());
    learningIncFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.learn_inc_by",
                                          new IntPrefFlow(INC_BY));
    learningDecFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.learn_dec_by",
                                          new IntPrefFlow(DEC_BY));
    notifSoundFlow =
      ViewExtensionsKt.createLazyPrefStateFlow(this.prefs,
                                               scope,
                                               "db.notif_sound",
                                          new SoundSelector());
  }

  @Override
  public void setLanguage(Locale value) {
    // Unlike the other object setters, this accepts null and passes it on to the delegate.
    // LanguageOfLocale, the writer given to this delegate, maps a null Locale to an empty string.
    languagePref.setValue(PROPERTIES[9], value);
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<Locale> getLanguageFlow() {
    // The first call builds the flow; later calls return the instance already held by the Lazy.
    return (kotlinx.coroutines.flow.StateFlow) languageFlow.getValue();
  }


  @Override
  public void setTaskSound(boolean value) {
    taskSoundPref.setValue(PROPERTIES[0], value);
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<Boolean> getTaskSoundFlow() {
    return (kotlinx.coroutines.flow.StateFlow) taskSoundFlow.getValue();
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<Integer> getLearningIncFlow() {
    return (kotlinx.coroutines.flow.StateFlow) learningIncFlow.getValue();
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<Integer> getLearningDecFlow() {
    return (kotlinx.coroutines.flow.StateFlow) learningDecFlow.getValue();
  }

  @Override
  public void setTheme(AppTheme theme) {
    Intrinsics.checkNotNullParameter(theme, "theme");
    // The theme is written through the ordinal mapper, and ThemeSelector reads it back via
    // ThemeFromOrdinal.
    themePref.setValue(PROPERTIES[1], theme);
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<AppTheme> getThemeFlow() {
    return (kotlinx.coroutines.flow.StateFlow) themeFlow.getValue();
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<Boolean> getNotifFlow() {
    return (kotlinx.coroutines.flow.StateFlow) notifFlow.getValue();
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<LocalTime> getNotifStartFlow() {
    return (kotlinx.coroutines.flow.StateFlow) notifStartFlow.getValue();
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<LocalTime> getNotifEndFlow() {
    return (kotlinx.coroutines.flow.StateFlow) notifEndFlow.getValue();
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<Duration> getNotifIntervalFlow() {
    return (kotlinx.coroutines.flow.StateFlow) notifIntervalFlow.getValue();
  }

  @Override
  public kotlinx.coroutines.flow.StateFlow<NotifConfig> getNotifSoundFlow() {
    return (kotlinx.coroutines.flow.StateFlow) notifSoundFlow.getValue();
  }

  @Override
  public void setLearningDecBy(int value) {
    learningDecPref.setValue(PROPERTIES[4], value);
  }

  @Override
  public void setNotif(boolean value) {
    notifPref.setValue(PROPERTIES[2], value);
  }

  @Override
  public void setNotifStart(LocalTime start) {
    Intrinsics.checkNotNullParameter(start, "start");
    // No ordering between start and end is enforced here; an end earlier than the start is stored
    // as given.
    notifStartPref.setValue(PROPERTIES[5], start);
  }

  @Override
  public void setNotifEnd(LocalTime end) {
    Intrinsics.checkNotNullParameter(end, "end");
    notifEndPref.setValue(PROPERTIES[6], end);
  }

  @Override
  public void setNotifInterval(Duration interval) {
    Intrinsics.checkNotNullParameter(interval, "interval");
    // Only whole minutes are kept: DurationToMinutes drops any part of the interval below one
    // minute.
    notifIntervalPref.setValue(PROPERTIES[7], interval);
  }

  @Override
  public void setLearningIncBy(int value) {
    learningIncPref.setValue(PROPERTIES[3], value);
  }

  @Override
  public void setNotifSound(NotifConfig.Manual config) {
    Intrinsics.checkNotNullParameter(config, "config");
    // Only a Manual can be stored. The Default variant appears only in the flow, where
    // SoundSelector emits it on API 26 and later.
    notifSoundPref.setValue(PROPERTIES[8], config);
  }

  // Default language: the first supported locale matching one of the system locales
  final class LocaleResolver extends Lambda implements Function1 {

    LocaleResolver() {
      super(1);
    }

    /**
     * Walks the system locales in preference order and, for each one, scans LanguageCodes.LOCALES
     * for the first entry with the same language code; the first hit wins. Example: with system
     * locales [de-DE, en-GB] and a supported en-US, de finds nothing, while en-GB matches on
     * language en, so en-US is returned. The key argument is only null-checked.
     */
    @Override
    public Object invoke(Object o) {
      String it = (String) o;
      Intrinsics.checkNotNullParameter(it, "it");
      // The configuration is read on every call, so whatever system locale list is current at that
      // moment is used.
      Configuration config = context.getResources().getConfiguration();

      // Configuration.getLocales() needs API 24
      LocaleListCompat locales =
          ConfigurationCompat.getLocales(config);

      Intrinsics.checkNotNullExpressionValue(locales, "getLocales(context.resources.configuration)");
      int size = locales.size();
      if (size > 0) {
        int i=0;
        do {
          // index is taken before i is incremented, so the loop visits 0 to size-1 and the check
          // at the bottom ends it after the last locale.
          int index = i;
          i++;
          Iterator<Locale> supported = LanguageCodes.LOCALES.iterator();
          Locale element = null;
          while (supported.hasNext()) {
            Locale candidate = supported.next();
            // Only the language part is compared; country and variant of either locale are
            // ignored.
            if (Intrinsics.areEqual(candidate.getLanguage(), locales.get(index).getLanguage())) {
              element = candidate;
              break;
            }
          }
          if (element != null) {
            return element;
          }
          // If no system locale matches any supported locale, the result is null.
          if (i >= size) { return null; }
        } while (true);
      }
      // An empty system locale list also yields null.
      return null;
    }
  }

  /**
   * Property reference whose get() returns the receiver's prefs. It casts the receiver to
   * AppSettings, so it must be built with an AppSettings, as the constructor does by passing this.
   */
  static final class LanguagePrefsProvider extends PropertyReference0Impl {

    LanguagePrefsProvider(Object receiver) {
      super(receiver, AppSettings.class, "prefs", "getPrefs()Landroid/content/SharedPreferences;", 0);
    }

    @Override
    public Object get() {
      return ((AppSettings) this.receiver).prefs;
    }
  }

  static final class LocaleByLanguage extends Lambda implements Function1 {

    static final LocaleByLanguage INSTANCE = new LocaleByLanguage();

    LocaleByLanguage() {
      super(1);
    }

    /**
     * Linear scan that returns the first supported locale whose language equals s exactly, or null
     * when none does. A code saved from a locale outside LanguageCodes.LOCALES therefore reads
     * back as null.
     */
    @Override
    public Object invoke(Object o) {
      String s = (String) o;
      Intrinsics.checkNotNullParameter(s, "s");
      Iterator<Locale> it = LanguageCodes.LOCALES.iterator();
      Locale element;
      do {
        if (!it.hasNext()) {
          element = null;
          break;
        }
        element = it.next();
      } while (!Intrinsics.areEqual(element.getLanguage(), s));
      return element;
    }
  }

  static final class LanguageOfLocale extends Lambda implements Function1 {

    static final LanguageOfLocale INSTANCE = new LanguageOfLocale();

    LanguageOfLocale() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      Locale locale = (Locale) o;
      // A null Locale becomes an empty string, so this writer never returns null.
      String lang = locale != null ? locale.getLanguage() : null;
      if (lang == null) {
        lang = "";
      }
      return lang;
    }
  }

  /**
   * Same as LanguagePrefsProvider; this instance is used by the interval delegate.
   */
  static final class IntervalPrefsProvider extends PropertyReference0Impl {

    IntervalPrefsProvider(Object receiver) {
      super(receiver, AppSettings.class, "prefs", "getPrefs()Landroid/content/SharedPreferences;", 0);
    }

    @Override
    public Object get() {
      return ((AppSettings) this.receiver).prefs;
    }
  }

  static final class DefaultIntervalFactory extends Lambda implements Function1 {

    static final DefaultIntervalFactory INSTANCE = new DefaultIntervalFactory();

    DefaultIntervalFactory() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      String it = (String) o;
      Intrinsics.checkNotNullParameter(it, "it");
      // Ignores the key and always returns one hour.
      return Duration.ofHours(1L);
    }
  }

  static final class MinutesToDuration extends Lambda implements Function1 {

    static final MinutesToDuration INSTANCE = new MinutesToDuration();

    MinutesToDuration() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      // The stored long arrives boxed as a Number; e.g. 60 becomes a one-hour Duration.
      return Duration.ofMinutes(((Number) o).longValue());
    }
  }

  static final class DurationToMinutes extends Lambda implements Function1 {

    static final DurationToMinutes INSTANCE = new DurationToMinutes();

    DurationToMinutes() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      // toMinutes truncates, e.g. 90 seconds gives 1 and 61 minutes 30 seconds gives 61.
      return ((Duration) o).toMinutes();
    }
  }

  /**
   * Same as LanguagePrefsProvider; this instance is used by the sound delegate.
   */
  static final class SoundPrefsProvider extends PropertyReference0Impl {

    SoundPrefsProvider(Object receiver) {
      super(receiver, AppSettings.class, "prefs", "getPrefs()Landroid/content/SharedPreferences;", 0);
    }

    @Override
    public Object get() {
      return ((AppSettings) this.receiver).prefs;
    }
  }

  static final class ManualToString extends Lambda implements Function1 {

    static final ManualToString INSTANCE = new ManualToString();

    ManualToString() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      NotifConfig.Manual it = (NotifConfig.Manual) o;
      Intrinsics.checkNotNullParameter(it, "it");
      // A null URI is written as an empty string, which EMPTY_SOUND parses back to Manual(null),
      // so "no sound" survives a round trip.
      Uri uri = it.soundUri;
      if (uri == null) {
        return "";
      } else {
        String text = uri.toString();
        // Guards against a null result from toString, so the stored string is never null.
        return text == null ? "" : text;
      }
    }
  }

  /**
   * A single lambda class with two fixed behaviours, chosen by toEmpty when each constant is
   * created.
   */
  static final class SoundUriMapper extends Lambda implements Function1 {

    /**
     * Ignores its string argument and yields a Manual holding
     * Settings.System.DEFAULT_NOTIFICATION_URI.
     */
    static final SoundUriMapper SYSTEM_DEFAULT = new SoundUriMapper(false);
    // Parses the stored URI; an empty string means no sound
    static final SoundUriMapper EMPTY_SOUND = new SoundUriMapper(true);

    private final boolean toEmpty;

    SoundUriMapper(boolean toEmpty) {
      super(1);
      this.toEmpty = toEmpty;
    }

    @Override
    public Object invoke(Object o) {
      String it = (String) o;
      Intrinsics.checkNotNullParameter(it, "it");
      if (toEmpty) {
        Uri uri = null;
        // Skipping Uri.parse for an empty string makes the result carry a null URI rather than a
        // parsed empty one.
        if (it.length() > 0) {
          uri = Uri.parse(it);
        }
        return new NotifConfig.Manual(uri);
      } else {
        return new NotifConfig.Manual(Settings.System.DEFAULT_NOTIFICATION_URI);
      }
    }
  }

  /**
   * This is an inner class, not a static one, because it reads notifIntervalPref of the enclosing
   * instance.
   */
  final class IntervalSelector extends Lambda implements Function2 {

    IntervalSelector() {
      super(2);
    }

    @Override
    public Object invoke(Object receiver, Object key) {
      SharedPreferences sharedPrefs = (SharedPreferences) receiver;
      String it = (String) key;
      Intrinsics.checkNotNullParameter(sharedPrefs, "$this$flowOf");
      Intrinsics.checkNotNullParameter(it, "it");
      return (Duration) notifIntervalPref.getValue(AppSettings.PROPERTIES[7]);
    }
  }

  /**
   * One class serves both time flows, and id picks the delegate to read.
   */
  final class TimePrefFlow extends Lambda implements Function2 {

    private final int id;

    TimePrefFlow(int id) {
      super(2);
      this.id = id;
    }

    @Override
    public Object invoke(Object receiver, Object key) {
      SharedPreferences sharedPrefs = (SharedPreferences) receiver;
      String it = (String) key;
      Intrinsics.checkNotNullParameter(sharedPrefs, "$this$flowOf");
      Intrinsics.checkNotNullParameter(it, "it");
      switch (id) {
        case TIME_START:
          return (LocalTime) notifStartPref.getValue(AppSettings.PROPERTIES[5]);
        case TIME_END:
          return (LocalTime) notifEndPref.getValue(AppSettings.PROPERTIES[6]);
        default:
          // Any id other than TIME_START or TIME_END reaches throw null, which raises a
          // NullPointerException.
          throw null;
      }
    }
  }

  final class SoundSelector extends Lambda implements Function2 {

    SoundSelector() {
      super(2);
    }

    @Override
    public Object invoke(Object receiver, Object key) {
      SharedPreferences sharedPrefs = (SharedPreferences) receiver;
      String it = (String) key;
      Intrinsics.checkNotNullParameter(sharedPrefs, "$this$flowOf");
      Intrinsics.checkNotNullParameter(it, "it");
      // From API 26 on, the flow emits Default.DEFAULT whatever is stored. Below API 26 it emits
      // the Manual read from notifSoundPref.
      return Build.VERSION.SDK_INT >= 26
                         ? NotifConfig.Default.DEFAULT
        : (NotifConfig.Manual) notifSoundPref.getValue(AppSettings.PROPERTIES[8]);
    }
  }

  /**
   * One class serves both learning flows; INC_BY selects learningIncPref and DEC_BY selects
   * learningDecPref.
   */
  final class IntPrefFlow extends Lambda implements Function2 {

    private final int id;

    IntPrefFlow(int id) {
      super(2);
      this.id = id;
    }

    @Override
    public Object invoke(Object receiver, Object key) {
      SharedPreferences sharedPrefs = (SharedPreferences) receiver;
      String it = (String) key;
      Intrinsics.checkNotNullParameter(sharedPrefs, "$this$flowOf");
      Intrinsics.checkNotNullParameter(it, "it");
      switch (id) {
        case INC_BY:
          return Integer.valueOf(((Number) learningIncPref.getValue(AppSettings.PROPERTIES[3])).intValue());
        case DEC_BY:
          return Integer.valueOf(((Number) learningDecPref.getValue(AppSettings.PROPERTIES[4])).intValue());
        default:
          // Any other id throws a NullPointerException via throw null.
          throw null;
      }
    }
  }

  final class ThemeSelector extends Lambda implements Function2 {

    ThemeSelector() {
      super(2);
    }

    @Override
    public Object invoke(Object receiver, Object key) {
      SharedPreferences sharedPrefs = (SharedPreferences) receiver;
      String it = (String) key;
      Intrinsics.checkNotNullParameter(sharedPrefs, "$this$flowOf");
      Intrinsics.checkNotNullParameter(it, "it");
      // Goes through the ordinal mapping, so a stored number outside 0..2 makes ThemeFromOrdinal
      // throw.
      return (AppTheme) themePref.getValue(AppSettings.PROPERTIES[1]);
    }
  }

  final class LanguageSelector extends Lambda implements Function2 {

    LanguageSelector() {
      super(2);
    }

    @Override
    public Object invoke(Object receiver, Object key) {
      SharedPreferences sharedPrefs = (SharedPreferences) receiver;
      String it = (String) key;
      Intrinsics.checkNotNullParameter(sharedPrefs, "$this$flowOf");
      Intrinsics.checkNotNullParameter(it, "it");
      // The cast admits null, which both LocaleResolver and LocaleByLanguage return when no
      // supported locale matches.
      return (Locale) languagePref.getValue(AppSettings.PROPERTIES[9]);
    }
  }

  static final class ThemeFromOrdinal extends Lambda implements Function1 {

    ThemeFromOrdinal() {
      super(1);
    }

    @Override
    public Object invoke(Object o) {
      // Example: 1 gives Light. Any number outside 0..2 throws ArrayIndexOutOfBoundsException.
      return AppTheme.values()[((Number) o).intValue()];
    }
  }

  static final class ConstantProvider extends Lambda implements Function1 {

    /**
     * Returned unchanged for every key; here it is only given AppTheme.System.
     */
    private final Enum<?> value;

    ConstantProvider(Enum<?> value) {
      super(1);
      this.value = value;
    }

    @Override
    public Object invoke(Object o) {
      String it = (String) o;
      Intrinsics.checkNotNullParameter(it, "it");
      return value;
    }
  }

  /**
   * One class serves both boolean flows; SHOW_TASK_SOUND selects taskSoundPref and SHOW_NOTIF
   * selects notifPref.
   */
  final class BooleanPrefFlow extends Lambda implements Function2 {

    private final int id;

    BooleanPrefFlow(int id) {
      super(2);
      this.id = id;
    }

    @Override
    public Object invoke(Object receiver, Object key) {
      SharedPreferences sharedPrefs = (SharedPreferences) receiver;
      String it = (String) key;
      Intrinsics.checkNotNullParameter(sharedPrefs, "$this$flowOf");
      Intrinsics.checkNotNullParameter(it, "it");
      switch (id) {
        case SHOW_TASK_SOUND:
          return Boolean.valueOf(((Boolean) taskSoundPref.getValue(AppSettings.PROPERTIES[0])).booleanValue());
        case SHOW_NOTIF:
          return Boolean.valueOf(((Boolean) notifPref.getValue(AppSettings.PROPERTIES[2])).booleanValue());
        default:
          // Any other id throws a NullPointerException via throw null.
          throw null;
      }
    }
  }
}
