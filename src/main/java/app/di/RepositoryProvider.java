/*
 * Builds the Notifier that AppModule registers as NotifierApi. It pulls Context, WordRepository,
 * SettingsStore, SharedPreferences and LearnModel from the container by type and adds a
 * NoopMessageSink. Because the definition is a Single, this runs once and later lookups receive
 * the same Notifier.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.dict.api.WordRepository;
import app.learn.model.LearnModel;
import app.settings.SettingsStore;
import app.notification.Notifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryProvider extends Lambda implements Function2 {

    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope self = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;

        Intrinsics.checkNotNullParameter(self, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each of the five lookups throws if its type is undefined. The sink is a new object on
        // each call and discards every message.
        return new Notifier((Context) self.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (WordRepository) self.get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null), (SettingsStore) self.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (SharedPreferences) self.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (LearnModel) self.get(Reflection.getOrCreateKotlinClass(LearnModel.class), null, null), new NoopMessageSink());
    }
}
