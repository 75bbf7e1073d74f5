/*
 * Single-method callback invoked with the view on which an action happened.
 */
package ui.snackbar;

import android.view.View;

public interface ViewActionListener {
    void onAction(View view);
}
