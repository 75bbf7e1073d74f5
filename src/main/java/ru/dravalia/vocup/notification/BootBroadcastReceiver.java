package ru.dravalia.vocup.notification;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * The receiver accepts the broadcast but never acts on it.
 */
public final class BootBroadcastReceiver extends BroadcastReceiver implements KoinComponent {

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The action is never checked because the intent is never read.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing to do here: the broadcast starts the process, and App creates the Notifier, which
        // sets the alarm again.
    }

}
