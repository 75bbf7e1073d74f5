/*
 * Snackbar setup lambda for undo messages. It sets the text from the given resource id and adds an
 * undo action whose click listener wraps the stored callback.
 */
package app.addword.importing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.snackbar.Snackbar;
import ru.dravalia.vocup.R;

public final class UndoSnackbar extends Lambda implements Function1 {

    public final int textRes;
    public final Function0<Unit> action;

    public UndoSnackbar(int textRes, Function0<Unit> action) {
        super(1);
        this.textRes = textRes;
        this.action = action;
    }

    @Override
    public Object invoke(Object receiver) {
        Snackbar snackbar = (Snackbar) receiver;
        Intrinsics.checkNotNullParameter(snackbar, "$this$show");
        snackbar.setText(textRes);
        // A new UndoClickListener is created on each invoke, each one wrapping the same stored
        // action.
        snackbar.setAction(R.string.undo, new UndoClickListener(action));
        return Unit.INSTANCE;
    }
}
