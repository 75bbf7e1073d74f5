package ru.dravalia.vocup.notification;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import p.a.c.d.a;

/**
 * The receiver accepts the broadcast but never acts on it.
 */
public final class BootBroadcastReceiver extends BroadcastReceiver implements a {

    @Override
    public p.a.c.a b() {
        return m.c.a.c.a.E0(this);
    }

    /**
     * The action is never checked because the intent is never read.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing to do on boot.
    }

}
