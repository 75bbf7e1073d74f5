/*
 * Builder step for the end-time picker opened by FromPickedListener. It sets only the title, so
 * the picker keeps showTimePicker's 12-hour format and default input mode.
 */
package app.settings2;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.dravalia.vocup.R;

public final class ToTimeConfigurator extends Lambda<Unit> implements Function1<MaterialTimePicker.Builder, Unit> {

    /**
     * It is stateless, so a single shared instance is reused.
     */
    public static final ToTimeConfigurator INSTANCE = new ToTimeConfigurator();

    public ToTimeConfigurator() {
        super(1);
    }

    @Override
    public final Unit invoke(MaterialTimePicker.Builder builder) {
        builder.setTitleText(R.string.notif_to);
        return Unit.INSTANCE;
    }
}
