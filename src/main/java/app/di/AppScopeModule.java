package app.di;

import androidx.recyclerview.widget.RecyclerView;

import ui.snackbar.SnackbarFactory;
import ui.snackbar.MessageSink;
import ui.snackbar.ViewActionListener;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.dsl.ScopeDSL;

public final class AppScopeModule extends Lambda implements Function1 {

    public static final AppScopeModule INSTANCE = new AppScopeModule();

    public AppScopeModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ScopeDSL scope = (ScopeDSL) receiver;

        Intrinsics.checkNotNullParameter(scope, "$this$scope");
        RecycledViewPoolProvider definition_1 = RecycledViewPoolProvider.INSTANCE;
        Options options_1 = new Options(false, false, false);
        // Every definition takes the scope's own qualifier, which keeps one activity's bindings
        // apart from the other's.
        Qualifier qualifier_1 = scope.getScopeQualifier();
        EmptyList secondaryTypes_1 = EmptyList.INSTANCE;
        // The kind and the empty secondary-type list are shared by all four definitions. Only the
        // bound type, the provider and a fresh options object change from one definition to the
        // next.
        Kind kind_1 = Kind.Single;
        BeanDefinition def_1 = new BeanDefinition<>(qualifier_1, Reflection.getOrCreateKotlinClass(RecyclerView.RecycledViewPool.class), null, definition_1, kind_1, secondaryTypes_1, options_1, new Properties());
        // Definitions are added in this order: pool, ViewActionListener, SnackbarFactory, MessageSink.
        ModuleKt.addDefinition(scope.getDefinitions(), def_1);
        PresenterProvider definition_2 = PresenterProvider.INSTANCE;
        Options options_2 = new Options(false, false, false);
        Qualifier qualifier_2 = scope.getScopeQualifier();
        BeanDefinition def_2 = new BeanDefinition<>(qualifier_2, Reflection.getOrCreateKotlinClass(ViewActionListener.class), null, definition_2, kind_1, secondaryTypes_1, options_2, new Properties());
        ModuleKt.addDefinition(scope.getDefinitions(), def_2);
        SnacksProvider definition_3 = SnacksProvider.INSTANCE;
        Options options_3 = new Options(false, false, false);
        Qualifier qualifier_3 = scope.getScopeQualifier();
        BeanDefinition def_3 = new BeanDefinition<>(qualifier_3, Reflection.getOrCreateKotlinClass(SnackbarFactory.class), null, definition_3, kind_1, secondaryTypes_1, options_3, new Properties());
        ModuleKt.addDefinition(scope.getDefinitions(), def_3);
        TtsProvider definition_4 = TtsProvider.INSTANCE;
        Options options_4 = new Options(false, false, false);
        Qualifier qualifier_4 = scope.getScopeQualifier();
        BeanDefinition def_4 = new BeanDefinition<>(qualifier_4, Reflection.getOrCreateKotlinClass(MessageSink.class), null, definition_4, kind_1, secondaryTypes_1, options_4, new Properties());
        ModuleKt.addDefinition(scope.getDefinitions(), def_4);
        return Unit.INSTANCE;
    }
}
