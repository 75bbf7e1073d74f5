/*
 * Sets up a snackbar to say all words are trained, with an OK action that does nothing beyond the
 * snackbar's own dismissal.
 */
package app.learn.view;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.R;

public final class SnackbarShower extends Lambda<Unit> implements Function1<Snackbar, Unit> {
    public static final SnackbarShower INSTANCE = new SnackbarShower();

    public SnackbarShower() {
        super(1);
    }

    @Override
    public Unit invoke(Snackbar snackbar) {
        // Changes the given snackbar in place and returns Unit. It does not call show, so showing
        // is left to the caller.
        Intrinsics.checkNotNullParameter(snackbar, "$this$show");
        snackbar.setText(R.string.all_words_trained);
        snackbar.setAction(R.string.ok, EmptyClickListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
