/*
 * Click handler that does nothing. SnackbarShower uses it so that the OK action only dismisses the
 * snackbar.
 */
package app.learn.view;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
    }
}
