/*
 * Maps every non-null string to the same LocalTime given at construction, ignoring the string's
 * content. A null string throws before the time is returned.
 */
package app.settings;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Converts any string value to constant time.
 */
public final class ConstantTimeFunction extends Lambda<LocalTime> implements Function1<String, LocalTime> {
    public final LocalTime time;

    public ConstantTimeFunction(final LocalTime time) {
        super(1);
        this.time = time;
    }

    @Override
    public LocalTime invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.time;
    }
}
