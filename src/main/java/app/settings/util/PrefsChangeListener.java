/*
 * Turns SharedPreferences change callbacks into a coroutine channel, sending Unit whenever a
 * watched key changes.
 */
package app.settings.util;

import android.content.SharedPreferences;

public final class PrefsChangeListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String[] keys;
    /**
     * offer never suspends; if the channel cannot take the signal it is lost, so receivers learn
     * that something changed, not how many times.
     */
    public final kotlinx.coroutines.channels.ProducerScope changes;

    public PrefsChangeListener(String[] keys, kotlinx.coroutines.channels.ProducerScope changes) {
        this.keys = keys;
        this.changes = changes;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                String key) {
        // An empty key list reacts to every change.
        if (keys.length == 0 || kotlin.collections.ArraysKt.contains(keys, key))
            changes.offer(kotlin.Unit.INSTANCE);
    }
}
