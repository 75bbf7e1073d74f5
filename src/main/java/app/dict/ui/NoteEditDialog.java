/*
 * Shows a dialog for editing a note's text and reports the result to a NoteEditListener set on the
 * callback field. The note comes lazily from the fragment's arguments, stored as an Args
 * parcelable under the Args class name. The dialog, the save listener and the text watcher all
 * read it through getNote. onCreateDialog builds the view and buttons, and NoteDialogShowListener
 * sets Save's enabled state once the dialog shows. Args carries the note through a Parcel using
 * NoteParceler.
 */
package app.dict.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

import app.ui.binding.TwoEditBinding;
import app.settings.util.NoteParceler;
import kotlin.Lazy;
import kotlin.LazyKt;
import ru.dravalia.vocup.R;
import ru.dravalia.vocup.data.api.Note;

public final class NoteEditDialog extends DialogFragment {
    /**
     * May stay null, in which case NoteSaveClickListener reports nothing.
     */
    public NoteEditListener callback;

    public final Lazy<Note> noteLazy;

    public NoteEditDialog() {
        // Runs on the first getNote call only and is then cached. Calling it before arguments are
        // set makes requireArguments throw IllegalStateException, and a missing Args entry throws
        // IllegalArgumentException.
        noteLazy = LazyKt.lazy(() -> {
            Bundle arguments = requireArguments();
            Parcelable parcelable = arguments.getParcelable(Args.class.getName());
            if (parcelable == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            return ((Args) parcelable).note;
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_note, null, false);
        Objects.requireNonNull(view, "rootView");
        // The layout's root must itself be an EditText, else this cast throws ClassCastException;
        // the binding gets that one view in both slots.
        EditText rootView = (EditText) view;
        TwoEditBinding bind = new TwoEditBinding(rootView, rootView);
        // Prefills the input with the current note text, the same value NoteTextWatcher compares
        // against.
        rootView.append(getNote().text);
        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setView(bind.root)
                .setTitle(R.string.edit_note)
                .setPositiveButton(R.string.save, new NoteSaveClickListener(this, bind))
                .setNegativeButton(R.string.cancel, null)
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            // Asks for the soft keyboard to be shown when the dialog window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.setOnShowListener(new NoteDialogShowListener(dialog, bind, this));

        return dialog;
    }

    public final Note getNote() {
        return noteLazy.getValue();
    }

    public interface NoteEditListener {

        void onEditNote(Note note, String editedNote);
    }

    public static final class Args implements Parcelable {
        public static final Parcelable.Creator<Args> CREATOR = new Parcelable.Creator<Args>() {
            @Override
            public Args createFromParcel(Parcel parcel) {
                Note note = NoteParceler.instance.serializer.create(parcel);
                return new Args(note);
            }

            @Override
            public Args[] newArray(int size) {
                return new Args[size];
            }
        };

        public final Note note;

        public Args(Note note) {
            this.note = note;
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
            if (!Objects.equals(note, that.note)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Needs a non-null note, while equals goes through Objects.equals and accepts null.
            return note.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Args(note=").append(note).append(')').toString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes only the note, which createFromParcel reads back with the same serializer.
            NoteParceler.instance.serializer.write(note, out, flags);
        }
    }
}
