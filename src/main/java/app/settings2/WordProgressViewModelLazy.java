/*
 * Deferred SettingsStore lookup for WordProgressDialog: invoke resolves the store from the Koin
 * instance reached through the given component, with no qualifier and no parameters. Nothing is
 * cached here; the Lazy that wraps this object decides how often invoke runs.
 */
package app.settings2;

import android.content.ComponentCallbacks;

import app.settings.SettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

public final class WordProgressViewModelLazy extends Lambda<SettingsStore> implements Function0<SettingsStore> {

    public final ComponentCallbacks fragment;

    public WordProgressViewModelLazy(ComponentCallbacks fragment, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final SettingsStore invoke() {
        return ComponentCallbackExtKt.getKoin(fragment).get(
                Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null
        );
    }
}
