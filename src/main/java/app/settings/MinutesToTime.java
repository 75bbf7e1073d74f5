/*
 * Turns a minute-of-day count into a LocalTime using whole hours and the remainder. For example,
 * 605 gives hour 10 and minute 5, which is 10:05. A value of 1440 gives hour 24, and a negative
 * value gives a negative minute; LocalTime.of throws on both.
 */
package app.settings;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Converts int value to time: [0, 1439] -> 00:00 AM .. 11:59 PM
 */
public final class MinutesToTime extends Lambda<LocalTime> implements Function1<Number, LocalTime> {
    public static final MinutesToTime INSTANCE = new MinutesToTime();

    public MinutesToTime() {
        super(1);
    }

    @Override
    public LocalTime invoke(Number it) {
        final int minutes = it.intValue();
        final LocalTime time = LocalTime.of(minutes / 60, minutes % 60);
        Intrinsics.checkNotNullExpressionValue(time, "of(it / 60, it % 60)");
        return time;
    }
}
