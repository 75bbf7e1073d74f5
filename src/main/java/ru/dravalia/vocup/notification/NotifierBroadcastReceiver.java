package ru.dravalia.vocup.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.AppDatabase;

import n.v.c.z;

import p.a.c.d.a;
import p.a.c.d.b_2;

public final class NotifierBroadcastReceiver extends BroadcastReceiver implements a {

    @Override
    public p.a.c.a b() {
        return m.c.a.c.a.E0(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses this object's own container if it implements b_2, otherwise the one from b(). The
        // database is looked up by class alone, with both extra arguments null.
        AppDatabase db = (AppDatabase) ((Object) this instanceof b_2 ? ((b_2) (Object) this).a() : b().a.b())
                .a(z.a(AppDatabase.class), null, null);
        db.notify(intent);
    }

}
