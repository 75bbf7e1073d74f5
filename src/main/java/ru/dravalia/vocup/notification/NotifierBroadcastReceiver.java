package ru.dravalia.vocup.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.NotifierApi;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class NotifierBroadcastReceiver extends BroadcastReceiver implements KoinComponent {

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses this object's own scope if it implements KoinScopeComponent, otherwise the root scope.
        // The notifier is looked up by class alone, with both extra arguments null.
        NotifierApi notifier = (NotifierApi) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(NotifierApi.class), null, null);
        notifier.onNotifierBroadcast(intent);
    }

}
