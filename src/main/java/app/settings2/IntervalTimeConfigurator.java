/*
 * Builder step for the interval picker, run by showTimePicker after its defaults so each setting
 * made here wins over them.
 */
package app.settings2;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.dravalia.vocup.R;

public final class IntervalTimeConfigurator extends Lambda<Unit> implements Function1<MaterialTimePicker.Builder, Unit> {

    public static final IntervalTimeConfigurator INSTANCE = new IntervalTimeConfigurator();

    public IntervalTimeConfigurator() {
        super(1);
    }

    @Override
    public final Unit invoke(MaterialTimePicker.Builder builder) {
        // Replaces the 12-hour default; under it, an interval of 13:00 would be shown as 1 PM.
        builder.setTimeFormat(TimeFormat.CLOCK_24H);
        // The picker starts in text-entry mode instead of the clock dial.
        builder.setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD);
        builder.setTitleText(R.string.notif_interval);
        return Unit.INSTANCE;
    }
}
