package ui.snackbar;

import com.google.android.material.snackbar.Snackbar;

import app.lifecycle.r;

import n.q_2;
import n.v.b.l_2;

public interface SnackbarFactory {
    /**
     * The block takes a Snackbar, so values such as ErrorSnackbarAction can be passed.
     */
    Snackbar make(r owner, long duration,
                  l_2<? super Snackbar, q_2> block);
}
