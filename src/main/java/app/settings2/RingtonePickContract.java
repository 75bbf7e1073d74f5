/*
 * An activity result contract that opens the system ringtone picker for notification sounds and
 * reports the choice. The input URI preselects the current sound. The picker offers both a default
 * entry and a silent entry. parseResult turns a confirmed pick into a PickResult and a cancelled
 * one into null.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class RingtonePickContract extends ActivityResultContract<Uri, RingtonePickContract.PickResult> {

    @Override
    public Intent createIntent(Context context, Uri input) {
        return new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                Settings.System.DEFAULT_NOTIFICATION_URI)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, input);
    }

    @Override
    public PickResult parseResult(int resultCode, Intent intent) {
        // A null PickResult means the user cancelled. A PickResult whose uri is null means the
        // user confirmed Silent, or the result intent carried no picked URI.
        Parcelable uri = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) uri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            return new PickResult((Uri) uri);
        } else {
            return null;
        }
    }

    /**
     * Wraps the picked URI so that "no sound" (a null uri) can be told apart from "cancelled" (no
     * result at all).
     */
    public static final class PickResult {
        public final Uri uri;

        public PickResult(Uri uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PickResult)) return false;
            PickResult pickResult = (PickResult) o;
            if (!Intrinsics.areEqual(uri, pickResult.uri)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return uri == null ? 0 : uri.hashCode();
        }

        @Override
        public String toString() {
            return "Result(uri=" + uri + ')';
        }
    }
}
