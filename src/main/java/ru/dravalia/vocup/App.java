package ru.dravalia.vocup;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;

import app.di.AppModule;
import app.di.InstanceProvider;
import app.notification.AppDatabase;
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
import app.helper.RateHelperShowIfNeeded;
import app.settings2.SettingsModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l.l.b.p_2;
import app.lifecycle.s;

import n.q_2;
import n.s.h;
import n.v.c.m_2;
import n.v.c.z;
import n.y.b_2;

import o.a.p2.p0;
import o.a.p2.v;

import p.a.a.b.a;
import p.a.c.f.d;
import p.a.c.g.e;
import p.a.c.n.c;

/**
 * Wires the activity callbacks, starts the container, then follows the theme setting for the life
 * of the process.
 */
public final class App extends Application {

    /**
     * Run only once only for a whole application
     */
    public void onCreate() {
        super.onCreate();

        // Registered before the container starts; the callbacks only fetch from it once activities
        // exist, which is after onCreate.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // on Android 10 a task root activity finishes with its exit transition on back press
                p_2 activity_ = (p_2) (activity instanceof p_2 ? activity : null);
                if (activity_ != null) {
                    // Only task roots on API 29 get the callback; other versions and non-root
                    // activities keep normal back handling.
                    boolean customFont = Build.VERSION.SDK_INT == 29 && activity_.isTaskRoot();
                    if (customFont) {
                        OnBackPressedDispatcher dispatcher = activity_.l_3;
                        l.a.b_2 callback = new BackPressCallback(activity_);
                        dispatcher.b.add(callback);
                        OnBackPressedDispatcher.a cancellable = dispatcher.new a(callback);
                        callback.b.add(cancellable);
                    }
                }
            }

            /**
             * Run on every Activity creation.
             */
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // provide MessageSink for each activity
                a component = (a) (activity instanceof a ? activity : null);
                if (component != null) {
                    p.a.c.n.a koin = component.a();
                    if (koin != null) {
                        p_2 saved = (p_2) activity;
                        // declare the activity in its scope, replacing an earlier declaration of it
                        synchronized (koin) {
                            c scopeDefinition = koin.b;
                            b_2 clazz = z.a(p_2.class);
                            p.a.c.f.a existing = null;
                            // Match on primary or secondary type, a null c_3, and this scope's own
                            // qualifier; at most one is removed.
                            for (Object item : scopeDefinition.e) {
                                p.a.c.f.a candidate = (p.a.c.f.a) item;
                                p.a.c.l.a qualifier = scopeDefinition.c;
                                if ((m_2.a(candidate.b, clazz) || candidate.f.contains(clazz))
                                        && m_2.a(candidate.c_3, null) && m_2.a(candidate.a_4, qualifier)) {
                                    existing = candidate;
                                    break;
                                }
                            }
                            if (existing != null) {
                                // Dropping the old entry first keeps a recreated activity from
                                // leaving two definitions of the same type.
                                scopeDefinition.e.remove(existing);
                            }
                            InstanceProvider provider = new InstanceProvider(saved);
                            d options = new d(false, true, true);
                            h secondaryTypes = h.f;
                            p.a.c.l.a scopeQualifier = scopeDefinition.c;
                            p.a.c.f.c kind = p.a.c.f.c.Single;
                            p.a.c.f.a declared = new p.a.c.f.a<>(scopeQualifier, clazz, null, provider, kind,
                                    secondaryTypes, options, null, 128);
                            scopeDefinition.a(declared, true);
                            koin.e_3.a(declared, true);
                        }
                        // Must come after the declaration, so the lookup runs with this activity
                        // already registered.
                        koin.a(z.a(MessageSink.class), null, null);
                    }
                }

                // draw the content behind the system bars
                if (ApiFlags.isMarshmallowOrLater) {
                    Window window = activity.getWindow();
                    // API 30 and later use setDecorFitsSystemWindows; older versions need the
                    // layout flags below.
                    if (Build.VERSION.SDK_INT >= 30) {
                        window.setDecorFitsSystemWindows(false);
                    } else {
                        View decorView = window.getDecorView();
                        // The flags are ORed in, so visibility bits that are already set are kept.
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    View frame = activity.findViewById(android.R.id.content);
                    m_2.d(frame, "activity.findViewById<View>(android.R.id.content)");
                    // Set on each created activity's content frame, so every activity gets its own
                    // listener.
                    ViewExtensionsKt.setInsetsListenerPartial(frame, (v, it) -> {
                        View view = (View) v;
                        l.h.d.b_2 insets = (l.h.d.b_2) it;
                        m_2.e(view, "$this$onInsetsFromSystemBars");
                        m_2.e(insets, "it");
                        ViewExtensionsKt.applyInitialPadding(view, insets.b, 0, insets.d, 0, 10);
                        return q_2.a;
                    });
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Runs on every activity start, before and regardless of the p_2 type check below.
                BillingSource billingSource = (BillingSource) m.c.a.c.a.w0(App.this).a(z.a(BillingSource.class), null, null);
                billingSource.disconnect();
                p_2 activity_ = (p_2) (activity instanceof p_2 ? activity : null);
                if (activity_ != null) {
                    RateHelper rateHelper = (RateHelper) m.c.a.c.a.w0(App.this).a(z.a(RateHelper.class), null, null);
                    Objects.requireNonNull(rateHelper);
                    m_2.e(activity_, "activity");
                    // The rate prompt check runs in the activity's lifecycle scope, and only for
                    // p_2 activities.
                    s.a(activity_).h(new RateHelperShowIfNeeded(rateHelper, activity_, null));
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

        // The whole container start runs under this lock, so a second start fails rather than
        // racing.
        synchronized (p.a.c.e.a.a) {
            p.a.c.b_2 ktx = new p.a.c.b_2(null);
            p.a.c.m.b_2 _koin = ktx.a_4.a;
            // The root scope definition and the root scope may each be created only once; a repeat
            // throws.
            if (_koin.d != null) {
                throw new IllegalStateException("Try to recreate Root scope definition".toString());
            }
            c companion = c.a_4;
            p.a.c.l.b_2 rootQualifier = c.b;
            c root = new c(rootQualifier, true);
            _koin.b.put(rootQualifier.a, root);
            _koin.d = root;

            p.a.c.m.b_2 registry = ktx.a_4.a;
            if (registry.e != null) {
                throw new IllegalStateException("Try to recreate Root scope".toString());
            }
            registry.e = registry.a("-Root-", rootQualifier, null);
            // Guards against starting the container twice in one process.
            if (p.a.c.e.a.b != null) {
                throw new e("A Koin Application has already been started");
            }
            p.a.c.e.a.b = ktx.a_4;

            p.a.c.i.c logger = ktx.a_4.b;
            p.a.c.i.b_2 info = p.a.c.i.b_2.INFO;
            if (logger.d(info)) {
                ktx.a_4.b.c("[init] declare Android Context");
            }
            // The Android context is declared before the app modules are loaded.
            p.a.c.a.b(ktx.a_4, m.c.a.c.a.n1(m.c.a.c.a.t1(false, false,
                    new unnamed.AndroidContextDefinition(0, this), 3)), false, 2);

            p.a.c.j.a[] moduleArray = {
                    m.c.a.c.a.t1(false, false, AppModule.INSTANCE, 3),
                    DiKt.scopeModule,
                    LearnModule.learnModule,
                    TrainingModule.trainingModule,
                    KoinModules.module,
                    ListModuleKt.module,
                    SettingsModule.settingsModule
            };
            List modules = m.c.a.c.a.i2(moduleArray);
            // With info logging off, the same modules load without timing or counting.
            if (ktx.a_4.b.d(info)) {
                // load the modules while measuring the time, then log the number of definitions
                double duration = m.c.a.c.a.q1(new p.a.c.c(ktx, modules));
                Iterable scopeDefinitions = ktx.a_4.a.b.values();
                ArrayList counts = new ArrayList<>(m.c.a.c.a.H(scopeDefinitions, 10));
                for (c scopeDefinition : (Iterable<c>) scopeDefinitions) {
                    counts.add(Integer.valueOf(scopeDefinition.e.size()));
                }
                int count = 0;
                // Counts are summed over all scopes, e.g. root with 40 and another with 5 logs
                // "loaded 45 definitions".
                for (Number number : (ArrayList<Number>) counts) {
                    count += number.intValue();
                }
                ktx.a_4.b.c("loaded " + count + " definitions - " + duration + " ms");
            } else {
                p.a.c.a.b(ktx.a_4, modules, false, 2);
            }
            // Runs only after every module is loaded.
            ktx.a();
        }

        // Resolved eagerly, so the database is created at startup rather than on first use.
        m.c.a.c.a.w0(this).a(z.a(AppDatabase.class), null, null);

        // change night mode only if it differ from current
        p0<AppTheme> themes = ((SettingsStore) m.c.a.c.a.w0(this).a(z.a(SettingsStore.class), null, null)).getTheme();
        DefaultNightModeCoroutine block = new DefaultNightModeCoroutine(null);
        v flow = new v(themes, block);
        o.a.p0 dispatchers = o.a.p0.a;
        // The collection is launched and not kept, so nothing in this method ever cancels it.
        m.c.a.c.a.h1(flow, m.c.a.c.a.c(o.a.q2.m_2.c.R()));
    }
}
