/*
 * Wires the list, toolbar and progress views of an add-word binding into a ListToolbarController,
 * and passes it the snackbar factory, the shared view pool, the preferences and the listener. The
 * controller is built once in the constructor and kept with the binding in public fields; this
 * class holds no other state.
 */
package app.addword.importing;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import feature.addword.binding.AddWordBinding;
import ui.snackbar.SnackbarFactory;

public final class AddListController {
    public final ListToolbarController listController;
    public final AddWordBinding bind;

    /**
     * Listener adds nothing to DefCallback; it gives this screen a named type for the row
     * callbacks that are handed on to the list controller.
     */
    public interface Listener extends DefCallback {
    }

    public AddListController(AddWordBinding addListBinding, SnackbarFactory snackbarFactory, RecyclerView.RecycledViewPool defPool, SharedPreferences sharedPreferences, Listener listener) {
        this.bind = addListBinding;
        RecyclerView recyclerView = addListBinding.list;
        MaterialToolbar materialToolbar = addListBinding.toolbar;
        LinearProgressIndicator linearProgressIndicator = addListBinding.progress;
        this.listController = new ListToolbarController(recyclerView, materialToolbar, defPool, linearProgressIndicator, snackbarFactory, sharedPreferences, listener);
    }
}
