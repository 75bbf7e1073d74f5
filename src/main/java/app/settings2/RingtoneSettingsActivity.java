/*
 * A fragment that launches the ringtone picker preset to the notification sound URI held in the
 * settings store, which it fetches lazily from the Koin container. At construction, it registers
 * the picker launcher with RingtonePickContract and a PickerResultListener, which receives the
 * outcome. When the fragment is recreated with saved state, it does not launch the picker again,
 * so a picker already open is not opened twice.
 */
package app.settings2;

import android.content.ComponentCallbacks;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.settings.NotifConfig;
import app.settings.SettingsStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Opens the ringtone picker as soon as the fragment is first created.
 */
public final class RingtoneSettingsActivity extends Fragment {
    /**
     * Synchronized lazy: the first getValue resolves SettingsStore once, and later calls reuse the
     * same instance.
     */
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsProvider(this, null, null));

    public final ActivityResultLauncher<Uri> ringtoneLauncher;

    public RingtoneSettingsActivity() {
        // The launcher is registered in the constructor, so it already exists before the fragment
        // starts.
        ringtoneLauncher = registerForActivityResult(new RingtonePickContract(), new PickerResultListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Reads the current value of the notification sound flow as NotifConfig.Manual and
            // passes its soundUri so the picker starts on that sound.
            ringtoneLauncher.launch(
                    ((NotifConfig.Manual) ((SettingsStore) settings.getValue()).getNotifSoundFlow().getValue()).soundUri,
                    null);
        }
    }

    public static final int INITIAL_STATE = 0;

    // Resolves the settings store lazily from the dependency container.
    public static final class SettingsProvider extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        public SettingsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object invoke() {
            // Looks up SettingsStore by class in the Koin instance reachable from the fragment,
            // with no qualifier and no parameters.
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
        }
    }
}
