/*
 * Inverse of MinutesToTime: counts minutes since midnight and drops seconds and nanos. For
 * example, 10:05:59 gives 605.
 */
package app.settings;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Converts time to int: 00:00 AM .. 11:59 PM -> [0, 1439]
 */
public final class TimeToMinutes extends Lambda<Integer> implements Function1<LocalTime, Integer> {
    public static final TimeToMinutes INSTANCE = new TimeToMinutes();

    public TimeToMinutes() {
        super(1);
    }

    @Override
    public Integer invoke(LocalTime it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The result always falls in 0..1439, since the hour is 0..23 and the minute is 0..59.
        return it.getHour() * 60 + it.getMinute();
    }
}
