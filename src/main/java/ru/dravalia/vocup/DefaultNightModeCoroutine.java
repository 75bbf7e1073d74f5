/*
 * Suspend block used with Flow.onEach that sets the AppCompat default night mode to the code of
 * each emitted theme. create copies the emitted theme into the value field of a new instance,
 * which invokeSuspend then reads. invoke applies its theme argument directly. Neither path
 * suspends.
 */
package ru.dravalia.vocup;

import androidx.appcompat.app.AppCompatDelegate;

import app.settings.AppTheme;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine applying each emitted AppTheme as the default night mode.
 */
@DebugMetadata(c = "ru.dravalia.vocup.App$onCreate$3", f = "App.kt", l = {}, m = "invokeSuspend")
public final class DefaultNightModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Null until create sets it. The instance built in App.onCreate keeps it null.
    public Object value;

    public DefaultNightModeCoroutine(Continuation<? super DefaultNightModeCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DefaultNightModeCoroutine coroutine = new DefaultNightModeCoroutine((Continuation) completion);
        coroutine.value = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object theme, Object continuation) {
        AppTheme appTheme = (AppTheme) theme;
        Continuation completion = (Continuation) continuation;
        if (completion != null) {
            completion.getContext();
        }
        // Unit is never a failure result, so this check cannot throw.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // The theme's code is passed through unchanged as the AppCompat night-mode constant.
        // setDefaultNightMode recreates existing AppCompat activities only when the mode actually
        // changes.
        int mode = appTheme.code;
        AppCompatDelegate.setDefaultNightMode(mode);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads the theme stored by create, not an argument; a null value fails here.
        int mode = ((AppTheme) value).code;
        AppCompatDelegate.setDefaultNightMode(mode);
        return Unit.INSTANCE;
    }
}
