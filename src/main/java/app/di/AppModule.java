/*
 * Registers the app's container definitions when invoked as a Koin module body. It adds two Single
 * definitions in the root scope: a Notifier built by RepositoryProvider and exposed as
 * NotifierApi, and a RateHelper built by PreferencesProvider. It then adds one scope per activity
 * type, each filled by AppScopeModule. The shared INSTANCE is the function handed to the module
 * builder, and its receiver must be a Module. The providers are only stored here and run later,
 * when each type is first resolved, so the types they look up must be defined by then.
 */
package app.di;

import app.helper.RateHelper;
import app.notification.NotifierApi;

import ru.dravalia.vocup.MainActivity;
import ru.dravalia.vocup.TextSelectionActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;

public final class AppModule extends Lambda implements Function1 {

    public static final AppModule INSTANCE = new AppModule();

    public AppModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;

        Intrinsics.checkNotNullParameter(module, "$this$module");
        RepositoryProvider notifierProvider = RepositoryProvider.INSTANCE;
        // Both flags are false, so eager creation and overriding follow only the module's own
        // settings.
        Options notifierOptions = module.makeOptions(false, false);
        // Both top-level definitions use the module's root scope qualifier and are added to its
        // definitions.
        Qualifier notifierQualifier = module.getRootScope();
        // An empty list of secondary types means each definition answers only to its primary type.
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        Kind kind = Kind.Single;
        // The qualifier argument after the class is null, so NotifierApi is found by type alone
        // and a second unqualified NotifierApi would clash with it.
        BeanDefinition notifierDefinition = new BeanDefinition<>(notifierQualifier, Reflection.getOrCreateKotlinClass(NotifierApi.class), null, notifierProvider, kind, secondaryTypes, notifierOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), notifierDefinition);
        PreferencesProvider rateHelperProvider = PreferencesProvider.INSTANCE;
        Options rateHelperOptions = module.makeOptions(false, false);
        Qualifier rateHelperQualifier = module.getRootScope();
        BeanDefinition rateHelperDefinition = new BeanDefinition<>(rateHelperQualifier, Reflection.getOrCreateKotlinClass(RateHelper.class), null, rateHelperProvider, kind, secondaryTypes, rateHelperOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), rateHelperDefinition);

        // Each activity gets its own scope with the same scoped definitions.
        KClass[] scopeTypes = {Reflection.getOrCreateKotlinClass(MainActivity.class), Reflection.getOrCreateKotlinClass(TextSelectionActivity.class)};
        // MainActivity and TextSelectionActivity each get a distinct TypeQualifier, so the same
        // four definitions are registered twice under separate scope qualifiers.
        for (KClass scopeType : (Iterable<KClass>) CollectionsKt.listOf(scopeTypes)) {
            TypeQualifier scopeQualifier = new TypeQualifier(scopeType);
            AppScopeModule scopeSet = AppScopeModule.INSTANCE;
            Intrinsics.checkNotNullParameter(scopeQualifier, "qualifier");
            Intrinsics.checkNotNullParameter(scopeSet, "scopeSet");
            // Scoped definitions go into the module's definitions, the collection that also holds
            // the top-level ones, tagged by qualifier; then the qualifier is recorded in its scopes.
            module.scope(scopeQualifier, scopeSet);
        }

        return Unit.INSTANCE;
    }
}
