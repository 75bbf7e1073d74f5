/*
 * Snackbar setup lambda that shows the wiki disclaimer with an OK action; the action's click
 * listener is NoOpClickListener.
 */
package app.addword.importing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.snackbar.Snackbar;
import ru.dravalia.vocup.R;

public final class DisclaimerSnackbar extends Lambda implements Function1 {

    public static final DisclaimerSnackbar INSTANCE = new DisclaimerSnackbar();

    public DisclaimerSnackbar() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Snackbar snackbar = (Snackbar) receiver;
        Intrinsics.checkNotNullParameter(snackbar, "$this$show");
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed. Clicking the OK
        // action dismisses a Material Snackbar even though the listener does nothing.
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setText(R.string.wiki_disclaimer);
        snackbar.setAction(R.string.ok, NoOpClickListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
