/*
 * Application setup: installs activity lifecycle callbacks, starts the Koin container with the app
 * modules, resolves NotifierApi eagerly, and keeps the AppCompat default night mode in step with
 * the stored theme. The activity callbacks do four things: add a back handler for task-root
 * activities on Android 10, declare each scoped activity in its Koin scope before resolving
 * MessageSink from it, lay window content out behind the system bars, and on every start
 * disconnect billing and run the rate prompt check. The callbacks are registered before startKoin
 * but reach Koin only when activities are created or started, which happens after onCreate
 * returns.
 */
package ru.dravalia.vocup;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.graphics.Insets;

import app.di.AppModule;
import app.di.InstanceProvider;
import app.notification.NotifierApi;
import app.di2.DiKt;
import app.feature.iab.BillingSource;
import app.feature.learn.TrainingModule;
import app.feature.learn.ViewExtensionsKt;
import app.learn.di.LearnModule;
import ui.snackbar.MessageSink;
import app.settings.ApiFlags;
import app.settings.AppTheme;
import app.settings.SettingsStore;
import app.voice.viewmodel.KoinModules;
import addword.ListModuleKt;
import app.helper.RateHelper;
import app.helper.RateHelperShowIfNeededKt;
import app.settings2.SettingsModule;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.scope.AndroidScopeComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.core.scope.ScopeDefinition;
import org.koin.dsl.ModuleKt;

public final class App extends Application {

    /**
     * Run only once only for a whole application
     */
    public void onCreate() {
        super.onCreate();

        // The empty overrides below leave resume, pause, stop, save and destroy events unhandled.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Called before the activity's own onCreate. The dispatcher invokes callbacks in
            // reverse order of addition, so callbacks the activity or its fragments add later
            // still take precedence over this one.
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // on Android 10 a task root activity finishes with its exit transition on back press
                FragmentActivity fragmentActivity = (FragmentActivity) (activity instanceof FragmentActivity ? activity : null);
                if (fragmentActivity != null) {
                    // The test is for exactly Android 10 and a task root. Other versions and
                    // non-root activities keep default back handling.
                    boolean finishesOnBack = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && fragmentActivity.isTaskRoot();
                    if (finishesOnBack) {
                        fragmentActivity.getOnBackPressedDispatcher().addCallback(new BackPressCallback(fragmentActivity));
                    }
                }
            }

            /**
             * Run on every Activity creation.
             */
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // provide MessageSink for each activity
                AndroidScopeComponent component = (AndroidScopeComponent) (activity instanceof AndroidScopeComponent ? activity : null);
                // Only activities implementing AndroidScopeComponent get a declaration. Such
                // activities must also be FragmentActivity instances for the cast below.
                if (component != null) {
                    Scope scope = component.getScope();
                    if (scope != null) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // declare the activity in its scope, replacing an earlier declaration of it
                        synchronized (scope) {
                            ScopeDefinition scopeDefinition = scope.get_scopeDefinition();
                            KClass clazz = Reflection.getOrCreateKotlinClass(FragmentActivity.class);
                            BeanDefinition existing = null;
                            // Match on primary or secondary type, a null qualifier, and this scope's
                            // own qualifier; at most one is removed.
                            for (Object item : scopeDefinition.getDefinitions()) {
                                BeanDefinition candidate = (BeanDefinition) item;
                                Qualifier qualifier = scopeDefinition.getQualifier();
                                if ((Intrinsics.areEqual(candidate.getPrimaryType(), clazz) || candidate.getSecondaryTypes().contains(clazz))
                                        && Intrinsics.areEqual(candidate.getQualifier(), null) && Intrinsics.areEqual(candidate.getScopeQualifier(), qualifier)) {
                                    existing = candidate;
                                    break;
                                }
                            }
                            // With no match, nothing is removed and the new definition is simply
                            // added.
                            if (existing != null) {
                                scopeDefinition.getDefinitions().remove(existing);
                            }
                            InstanceProvider provider = new InstanceProvider(fragmentActivity);
                            Options options = new Options(false, true, true);
                            EmptyList secondaryTypes = EmptyList.INSTANCE;
                            Qualifier scopeQualifier = scopeDefinition.getQualifier();
                            Kind kind = Kind.Single;
                            // A Single definition with a provider built from this activity, no
                            // qualifier and no secondary types, bound to the scope's qualifier.
                            BeanDefinition declared = new BeanDefinition<>(scopeQualifier, clazz, null, provider, kind,
                                    secondaryTypes, options, new Properties());
                            // Saved both in the scope definition and in the scope's instance
                            // registry, each with the override flag. A FragmentActivity lookup in
                            // this scope then finds the current activity.
                            scopeDefinition.save(declared, true);
                            scope.getInstanceRegistry().saveDefinition(declared, true);
                        }
                        // MessageSink is resolved only after the activity is declared, so a
                        // definition in this scope that depends on FragmentActivity can find it.
                        // The returned instance is not kept.
                        scope.get(Reflection.getOrCreateKotlinClass(MessageSink.class), null, null);
                    }
                }

                // draw the content behind the system bars
                if (ApiFlags.isMarshmallowOrLater) {
                    Window window = activity.getWindow();
                    // API 30 and later use setDecorFitsSystemWindows. Older versions OR the layout
                    // flags into the current visibility, so flags already set are kept.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        window.setDecorFitsSystemWindows(false);
                    } else {
                        View decorView = window.getDecorView();
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    View frame = activity.findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(frame, "activity.findViewById<View>(android.R.id.content)");
                    // Only the left and right insets become padding. Top and bottom get 0, so
                    // content runs under the status and navigation bars vertically.
                    ViewExtensionsKt.setInsetsListenerPartial(frame, (v, it) -> {
                        View view = (View) v;
                        Insets insets = (Insets) it;
                        Intrinsics.checkNotNullParameter(view, "$this$onInsetsFromSystemBars");
                        Intrinsics.checkNotNullParameter(insets, "it");
                        ViewExtensionsKt.applyInitialPadding(view, insets.left, 0, insets.right, 0);
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Runs on every activity start, before and regardless of the FragmentActivity type
                // check below.
                BillingSource billingSource = (BillingSource) ComponentCallbackExtKt.getKoin(App.this).get(Reflection.getOrCreateKotlinClass(BillingSource.class), null, null);
                // The lookup and disconnect repeat each time any activity starts.
                billingSource.disconnect();
                FragmentActivity fragmentActivity = (FragmentActivity) (activity instanceof FragmentActivity ? activity : null);
                if (fragmentActivity != null) {
                    RateHelper rateHelper = (RateHelper) ComponentCallbackExtKt.getKoin(App.this).get(Reflection.getOrCreateKotlinClass(RateHelper.class), null, null);
                    // Throws at once if Koin yields null, rather than launching with a null
                    // helper.
                    Objects.requireNonNull(rateHelper);
                    Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                    // The rate prompt check runs in the activity's lifecycle scope, and only for
                    // FragmentActivity activities.
                    LifecycleOwnerKt.getLifecycleScope(fragmentActivity).launchWhenStarted((scope, continuation) -> RateHelperShowIfNeededKt.showIfNeeded(rateHelper, fragmentActivity, continuation));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });

        // The Android context is declared before the app modules are loaded; a second start in one
        // process fails.
        GlobalContext.INSTANCE.startKoin(app -> {
            KoinExtKt.androidContext(app, this);
            // AppModule.INSTANCE is passed as the declaration block of a new module. The other
            // entries are modules that are already built.
            app.modules(Arrays.asList(
                    ModuleKt.module(false, false, AppModule.INSTANCE),
                    DiKt.getScopeModule(),
                    LearnModule.learnModule,
                    TrainingModule.trainingModule,
                    KoinModules.module,
                    ListModuleKt.module,
                    SettingsModule.settingsModule
            ));
            return Unit.INSTANCE;
        });

        // Resolved right after startKoin and then discarded, so NotifierApi is created at launch
        // rather than on first use.
        ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(NotifierApi.class), null, null);

        // change night mode only if it differ from current
        StateFlow<AppTheme> themes = ((SettingsStore) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null)).getThemeFlow();
        // The StateFlow replays its current value to the new collector, so the stored theme is
        // applied at once. Equal consecutive values are not re-emitted.
        DefaultNightModeCoroutine block = new DefaultNightModeCoroutine(null);
        kotlinx.coroutines.flow.Flow<AppTheme> flow = FlowKt.onEach(themes, block);
        // Collected on the immediate main dispatcher, in a new scope that nothing here keeps or
        // cancels, so the collection lasts as long as the process.
        FlowKt.launchIn(flow, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()));
    }
}
