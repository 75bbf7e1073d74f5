/*
 * Kotlin function object applied to a snackbar as the receiver of a show block; one shared
 * INSTANCE is enough because it holds no state.
 */
package app.feature.iab;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.dravalia.vocup.R;

/**
 * Sets the error text on a snackbar and adds a retry action.
 */
public final class ErrorSnackbarAction extends Lambda implements Function1 {
    public final static ErrorSnackbarAction INSTANCE = new ErrorSnackbarAction();

    public ErrorSnackbarAction() {
        // Declares the lambda's arity of one parameter.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Snackbar snackbar = (Snackbar) o;
        Intrinsics.checkNotNullParameter(snackbar, "$this$show");
        snackbar.setText(R.string.gp_error);
        // A retry click goes to the shared BuyDialogOpener.INSTANCE listener.
        snackbar.setAction(R.string.retry, BuyDialogOpener.INSTANCE);
        return Unit.INSTANCE;
    }
}
