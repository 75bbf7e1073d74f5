/*
 * Builds a Material alert dialog for entering one translation, with the TransDialogBinding layout
 * as content and add and cancel buttons. The arguments bundle must carry a WordValidator
 * parcelable stored under that class's name, which args reads lazily on first access.
 * RenameClickListener, given this dialog and the binding, handles the add button.
 * DialogShowListener runs once the dialog is shown to tie the add button to the input text.
 */
package app.dict.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.ui.binding.TransDialogBinding;
import ru.dravalia.vocup.R;

public final class AddTransDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Public so the host can set it; nothing in this class reads or calls it.
     */
    public TransInputListener transCallback;
    /**
     * Resolves the WordValidator on first access, not at construction. requireArguments throws
     * when no bundle is attached, and a missing entry throws IllegalArgumentException.
     */
    public final kotlin.Lazy args;

    public interface TransInputListener {
        void addTrans(String text);
    }

    public AddTransDialog() {
        final class ArgsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                Bundle bundle = AddTransDialog.this.requireArguments();
                Parcelable parcelable = bundle.getParcelable(
                        WordValidator.class.getName()
                );
                if (parcelable == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (WordValidator) parcelable;
            }
        }

        // Deferred because a fragment's arguments are normally attached with setArguments after
        // the constructor runs, so reading them here would fail.
        this.args = kotlin.LazyKt.lazy(new ArgsProvider());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TransDialogBinding bind = TransDialogBinding.inflate(LayoutInflater.from(getContext()));
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
        builder.setView(bind.root);
        builder.setTitle(R.string.add_translation);
        builder.setPositiveButton(R.string.add, new RenameClickListener(this, bind));
        builder.setNegativeButton(R.string.cancel, null);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // The window can be null, hence the check before asking for the soft keyboard to open with
        // the dialog.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Needs a show listener because the dialog's buttons only exist after it has been shown.
        dialog.setOnShowListener(new DialogShowListener(dialog, bind, this));
        return dialog;
    }
}
