/*
 * Shows a dialog for editing or deleting a translation and reports to a TransEditListener set on
 * callback. Its Args, read lazily from the fragment arguments under the Args class name, hold the
 * Trans being edited and a WordValidator. TransEditClickListener, TransDeleteClickListener and
 * TransTextWatcher all read them through getArgs. onCreateDialog prefills the input and adds Save,
 * Cancel and Delete buttons, and TransDialogShowListener then controls whether Save is enabled.
 */
package app.dict.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

import app.ui.binding.TransDialogBinding;
import app.settings.util.TransParceler;
import kotlin.Lazy;
import kotlin.LazyKt;
import ru.dravalia.vocup.R;
import ru.dravalia.vocup.data.api.Trans;

public final class TransEditDialog extends DialogFragment {
    /**
     * May be null; TransDeleteClickListener then skips its report.
     */
    public TransEditListener callback;

    public final Lazy<Args> argsLazy;

    public TransEditDialog() {
        // Runs on the first getArgs call and is then cached. It throws IllegalStateException from
        // requireArguments when no arguments were set, or IllegalArgumentException when the Args
        // entry is missing.
        argsLazy = LazyKt.lazy(() -> {
            Bundle arguments = requireArguments();
            Parcelable parcelable = arguments.getParcelable(Args.class.getName());
            if (parcelable == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            return (Args) parcelable;
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TransDialogBinding bind = TransDialogBinding.inflate(LayoutInflater.from(getContext()));
        EditText transInput = bind.transInput;
        transInput.setText(getArgs().trans.text);
        // Selecting the whole prefilled text lets the first keystroke replace it.
        transInput.selectAll();
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setView(bind.root)
                .setTitle(R.string.edit_translation)
                .setPositiveButton(R.string.save, new TransEditClickListener(this, bind))
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.delete, new TransDeleteClickListener(this))
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            // Asks for the soft keyboard to be shown when the dialog window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.setOnShowListener(new TransDialogShowListener(dialog, bind, this));

        return dialog;
    }

    public final Args getArgs() {
        return argsLazy.getValue();
    }

    public interface TransEditListener {

        void onEditTrans(Trans fromTrans, String toTransText);

        void onDeleteTrans(Trans trans);
    }

    public static final class Args implements Parcelable {
        public static final Parcelable.Creator<Args> CREATOR = new Parcelable.Creator<Args>() {
            @Override
            public Args createFromParcel(Parcel parcel) {
                Trans trans = TransParceler.instance.serializer.create(parcel);
                // Reads the validator right after the Trans, the same order writeToParcel uses.
                // Changing one order without the other would misread the parcel.
                WordValidator validator = WordValidator.CREATOR.createFromParcel(parcel);
                return new Args(trans, validator);
            }

            @Override
            public Args[] newArray(int size) {
                return new Args[size];
            }
        };

        public final Trans trans;
        public final WordValidator validator;

        public Args(Trans trans, WordValidator validator) {
            this.trans = trans;
            this.validator = validator;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Args)) {
                return false;
            }
            Args that = (Args) other;
            if (!Objects.equals(trans, that.trans)) {
                return false;
            }
            if (!Objects.equals(validator, that.validator)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields as trans.hashCode() * 31 + validator.hashCode(), so hashes 2 and
            // 5 give 67. Both fields must be non-null here.
            int result = trans.hashCode() * 31;
            return validator.hashCode() + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("Args(trans=").append(trans).append(", validator=").append(validator).append(')').toString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            TransParceler.instance.serializer.write(trans, out, flags);
            validator.writeToParcel(out, flags);
        }
    }
}
