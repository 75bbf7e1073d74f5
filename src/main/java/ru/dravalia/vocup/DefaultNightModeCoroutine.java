package ru.dravalia.vocup;

import android.util.Log;

import app.settings.AppTheme;

import java.lang.ref.WeakReference;

import l.b.c.j;

import m.c.a.c.a;

import n.q_2;
import n.t.d;
import n.t.k.a.e;
import n.t.k.a.i;
import n.v.b.p_2;

/**
 * Coroutine applying each emitted AppTheme as the default night mode.
 */
@e(c = "ru.dravalia.vocup.App$onCreate$3", f = "App.kt", l = {}, m = "invokeSuspend")
public final class DefaultNightModeCoroutine extends i implements p_2 {
    public Object value;

    public DefaultNightModeCoroutine(d<? super DefaultNightModeCoroutine> continuation) {
        super(2, (d) continuation);
    }

    @Override
    public final d<q_2> b(Object value, d<?> completion) {
        // A fresh coroutine for each emission, carrying that emitted theme in value.
        DefaultNightModeCoroutine coroutine = new DefaultNightModeCoroutine((d) completion);
        coroutine.value = value;
        return (d<q_2>) (d) coroutine;
    }

    @Override
    public Object q(Object theme, Object continuation) {
        AppTheme appTheme = (AppTheme) theme;
        d completion = (d) continuation;
        if (completion != null) {
            completion.d();
        }
        a.d2(q_2.a);
        int mode = appTheme.code;
        int currentMode = j.f_3;
        // Only modes -1 to 3 are accepted; any other code is logged and the current mode is kept.
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (j.f_3 != mode) {
            j.f_3 = mode;
            // Delegates are held weakly; ones already collected are skipped.
            synchronized (j.h_2) {
                for (WeakReference<j> reference : j.g_3) {
                    j delegate = reference.get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        return q_2.a;
    }

    @Override
    public final Object w(Object obj) {
        a.d2(obj);
        // Reads the theme stored by b, not an argument; a null value fails here.
        int mode = ((AppTheme) value).code;
        int currentMode = j.f_3;
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (j.f_3 != mode) {
            j.f_3 = mode;
            synchronized (j.h_2) {
                for (WeakReference<j> reference : j.g_3) {
                    j delegate = reference.get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        return q_2.a;
    }
}
