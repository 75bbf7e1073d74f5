package app.settings2;

import android.content.ComponentCallbacks;
import android.net.Uri;
import android.os.Bundle;

import app.settings.NotifConfig;
import app.settings.SettingsStore;

/**
 * Opens the ringtone picker as soon as the activity is first created.
 */
public final class RingtoneSettingsActivity extends l.l.b.m_2 {
    public final n.b_2 settings$delegate = m.c.a.c.a.k1(n.c.SYNCHRONIZED, new SettingsProvider(this, null, null));

    public final l.a.e.c<Uri> ringtoneLauncher;

    public RingtoneSettingsActivity() {
        // The launcher is registered in the constructor, so it already exists before the activity
        // starts.
        l.a.e.c<Uri> registerForActivityResult = y0(new RingtonePickContract(), new RingtonePickedCallback(this));
        ringtoneLauncher = registerForActivityResult;
    }

    @Override
    public void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);

        // The picker launches only on a fresh start. After recreation, savedInstanceState is
        // non-null and a second launch is skipped.
        if (savedInstanceState == null) {
            // This assumes the current notification config is Manual. Any other config type fails
            // the cast.
            ringtoneLauncher.a(
                    ((NotifConfig.Manual) ((SettingsStore) settings$delegate.getValue()).getNotifConfig().getValue()).soundUri,
                    null);
        }
    }

    public static final int INITIAL_STATE = 0;

    // Resolves the settings store lazily from the dependency container.
    public static final class SettingsProvider extends n.v.c.n_2 implements n.v.b.a {
        public final ComponentCallbacks callbacks;

        public SettingsProvider(ComponentCallbacks callbacks, p.a.c.l.a qualifier, n.v.b.a parameters) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object f() {
            return m.c.a.c.a.w0(callbacks).a(n.v.c.z.a(SettingsStore.class), null, null);
        }
    }
}
