/*
 * Stateless builder step that showTimePicker runs for the start-time picker; it sets only the
 * title, so the 12-hour format chosen there stays in effect.
 */
package app.settings2;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.dravalia.vocup.R;

public final class FromTimeConfigurator extends Lambda<Unit> implements Function1<MaterialTimePicker.Builder, Unit> {

    /**
     * One shared instance serves every call since it keeps no state.
     */
    public static final FromTimeConfigurator INSTANCE = new FromTimeConfigurator();

    public FromTimeConfigurator() {
        super(1);
    }

    @Override
    public final Unit invoke(MaterialTimePicker.Builder builder) {
        builder.setTitleText(R.string.notif_from);
        return Unit.INSTANCE;
    }
}
