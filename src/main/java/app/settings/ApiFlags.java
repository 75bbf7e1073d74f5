/*
 * Computed once when the class loads; true on API level 23 and above.
 */
package app.settings;

import android.os.Build;

public final class ApiFlags {
    public static final boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
}
