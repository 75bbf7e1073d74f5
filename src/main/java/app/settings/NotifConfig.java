/*
 * Notification sound setting with two variants. Manual holds a sound URI that may be null, where
 * null means no sound; Default has a shared DEFAULT instance. Manual compares and hashes by URI
 * with null handled, so two instances with equal URIs count as the same value. Default keeps
 * identity equality.
 */
package app.settings;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotifConfig {

  public static final class Manual extends NotifConfig {
    public final Uri soundUri;

    public Manual(Uri soundUri) {
      super(null);
      this.soundUri = soundUri;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Manual)) return false;
      Manual manual = (Manual) o;
      if (!Intrinsics.areEqual(soundUri, manual.soundUri)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return soundUri == null ? 0 : soundUri.hashCode();
    }

    @Override
    public String toString() {
      StringBuilder r = new StringBuilder("Manual(soundUri=");
      r.append(soundUri);
      r.append(')');
      return r.toString();
    }
  }

  public static final class Default extends NotifConfig {
    public static final Default DEFAULT = new Default();

    public Default() {
      super(null);
    }
  }

  public NotifConfig() {
  }

  /**
   * The marker is ignored; this constructor gives subclasses a distinct one to call with null.
   */
  public NotifConfig(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this();
  }
}
