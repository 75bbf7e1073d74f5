/*
 * Dialog that edits the store's learning increase and decrease percentages. It inflates its
 * layout, binds the two dropdowns and seeds each WordProgressAdapter with the store's current
 * value. It then builds an alert whose OK hands both adapters to WordProgressConfirmListener. The
 * store comes from Koin on first use through a synchronized lazy.
 */
package app.settings2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.feature.learn.ViewExtensionsKt;
import app.settings.SettingsStore;
import app.ui.binding2.AutocompleteBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.dravalia.vocup.R;

public final class WordProgressDialog extends DialogFragment {

    public final Lazy<SettingsStore> settings;

    public WordProgressDialog() {
        // The lazy is built at construction, but Koin is reached only on the first getSettings
        // call; SYNCHRONIZED keeps that to one lookup even across threads.
        settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WordProgressViewModelLazy(this, null, null));
    }

    public final SettingsStore getSettings() {
        return settings.getValue();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_word_progress, null, false);
        // missingId follows the lookups so the error names the first view not found; with dec
        // found and inc missing, the message names wordProgressInc.
        int missingId = R.id.wordProgressDec;
        AutoCompleteTextView decView = (AutoCompleteTextView) root.findViewById(R.id.wordProgressDec);
        if (decView != null) {
            missingId = R.id.wordProgressInc;
            AutoCompleteTextView incView = (AutoCompleteTextView) root.findViewById(R.id.wordProgressInc);
            if (incView != null) {
                // The layout's root must be a LinearLayout, or this cast throws.
                LinearLayout layout = (LinearLayout) root;
                AutocompleteBinding bind = new AutocompleteBinding(layout, decView, incView);

                // Each adapter gets the flow's value read once here, not the flow itself, so store
                // changes made while the dialog is open are not shown.
                var incAdapter = new WordProgressAdapter(incView,
                        getSettings().getLearningIncFlow().getValue());

                var decAdapter = new WordProgressAdapter(decView,
                        getSettings().getLearningDecFlow().getValue());

                // With a null negative listener, cancel just closes the dialog and saves nothing.
                return new MaterialAlertDialogBuilder(ViewExtensionsKt.getContext(bind))
                        .setTitle(R.string.word_progress)
                        .setView(bind.getRoot())
                        .setPositiveButton(R.string.ok, new WordProgressConfirmListener(this, incAdapter, decAdapter))
                        .setNegativeButton(R.string.cancel, null)
                        .create();
            }
        }
        // Reached only when a required view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
