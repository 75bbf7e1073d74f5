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
        RepositoryProvider definition_1 = RepositoryProvider.INSTANCE;
        Options options_1 = module.makeOptions(false, false);
        // Both top-level definitions use the module's root scope qualifier and are added to its
        // definitions.
        Qualifier qualifier_1 = module.getRootScope();
        EmptyList secondaryTypes_1 = EmptyList.INSTANCE;
        Kind kind_1 = Kind.Single;
        BeanDefinition def_1 = new BeanDefinition<>(qualifier_1, Reflection.getOrCreateKotlinClass(NotifierApi.class), null, definition_1, kind_1, secondaryTypes_1, options_1, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), def_1);
        PreferencesProvider definition_2 = PreferencesProvider.INSTANCE;
        Options options_2 = module.makeOptions(false, false);
        Qualifier qualifier_2 = module.getRootScope();
        BeanDefinition def_2 = new BeanDefinition<>(qualifier_2, Reflection.getOrCreateKotlinClass(RateHelper.class), null, definition_2, kind_1, secondaryTypes_1, options_2, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), def_2);

        // Each activity gets its own scope with the same scoped definitions.
        KClass[] scopeTypes = {Reflection.getOrCreateKotlinClass(MainActivity.class), Reflection.getOrCreateKotlinClass(TextSelectionActivity.class)};
        // Adding a third activity needs only another entry in scopeTypes. The loop builds its
        // qualifier and definitions.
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
