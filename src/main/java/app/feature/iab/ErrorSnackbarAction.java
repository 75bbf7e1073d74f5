package app.feature.iab;

import com.google.android.material.snackbar.Snackbar;

import n.q_2;
import n.v.b.l_2;
import n.v.c.m_2;
import n.v.c.n_2;

import ru.dravalia.vocup.R;

/**
 * Sets the error text on a snackbar and adds a retry action.
 */
public final class ErrorSnackbarAction extends n_2 implements l_2 {
    /**
     * Keeps no state, so this one shared instance serves every call.
     */
    public final static ErrorSnackbarAction INSTANCE = new ErrorSnackbarAction();

    public ErrorSnackbarAction() {
        super(1);
    }

    @Override
    public Object t(Object o) {
        // Any argument that is not a Snackbar fails here with ClassCastException.
        Snackbar $this$show = (Snackbar) o;
        m_2.e($this$show, "$this$show");
        $this$show.n(R.string.gp_error);
        $this$show.l(R.string.retry, BuyDialogOpener.INSTANCE);
        return q_2.a;
    }
}
