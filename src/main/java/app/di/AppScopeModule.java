/*
 * Fills an activity scope with four definitions, each tagged with that scope's qualifier. They are
 * a RecyclerView pool, a ViewActionListener built by PresenterProvider, a SnackbarFactory built by
 * SnacksProvider and a MessageSink built by TtsProvider. AppModule passes the single INSTANCE to
 * module.scope once per activity type, so this function runs for every activity scope and keeps no
 * state between calls. Nothing is built here: each provider runs when its type is first requested
 * from a scope, and the three activity-bound providers need that scope to resolve
 * FragmentActivity.
 */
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
        RecycledViewPoolProvider poolProvider = RecycledViewPoolProvider.INSTANCE;
        // Options are built directly with every flag off, rather than through the module's
        // makeOptions as AppModule does, so these definitions neither start eagerly nor override.
        Options poolOptions = new Options(false, false, false);
        // Reading the qualifier from the receiver ties each definition to whichever activity scope
        // is being built, either MainActivity's or TextSelectionActivity's.
        Qualifier poolQualifier = scope.getScopeQualifier();
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        Kind kind = Kind.Single;
        BeanDefinition poolDefinition = new BeanDefinition<>(poolQualifier, Reflection.getOrCreateKotlinClass(RecyclerView.RecycledViewPool.class), null, poolProvider, kind, secondaryTypes, poolOptions, new Properties());
        // Definitions are added in this order: pool, ViewActionListener, SnackbarFactory, MessageSink.
        ModuleKt.addDefinition(scope.getDefinitions(), poolDefinition);
        PresenterProvider softInputProvider = PresenterProvider.INSTANCE;
        Options softInputOptions = new Options(false, false, false);
        Qualifier softInputQualifier = scope.getScopeQualifier();
        // Registered under ViewActionListener even though the provider returns a SoftInputImp, so
        // callers must ask for the interface type.
        BeanDefinition softInputDefinition = new BeanDefinition<>(softInputQualifier, Reflection.getOrCreateKotlinClass(ViewActionListener.class), null, softInputProvider, kind, secondaryTypes, softInputOptions, new Properties());
        ModuleKt.addDefinition(scope.getDefinitions(), softInputDefinition);
        SnacksProvider snacksProvider = SnacksProvider.INSTANCE;
        Options snacksOptions = new Options(false, false, false);
        Qualifier snacksQualifier = scope.getScopeQualifier();
        BeanDefinition snacksDefinition = new BeanDefinition<>(snacksQualifier, Reflection.getOrCreateKotlinClass(SnackbarFactory.class), null, snacksProvider, kind, secondaryTypes, snacksOptions, new Properties());
        ModuleKt.addDefinition(scope.getDefinitions(), snacksDefinition);
        TtsProvider ttsProvider = TtsProvider.INSTANCE;
        Options ttsOptions = new Options(false, false, false);
        Qualifier ttsQualifier = scope.getScopeQualifier();
        BeanDefinition ttsDefinition = new BeanDefinition<>(ttsQualifier, Reflection.getOrCreateKotlinClass(MessageSink.class), null, ttsProvider, kind, secondaryTypes, ttsOptions, new Properties());
        ModuleKt.addDefinition(scope.getDefinitions(), ttsDefinition);
        return Unit.INSTANCE;
    }
}
