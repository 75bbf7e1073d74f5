package app.dict.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Window;

import app.ui.binding.TransDialogBinding;
import ru.dravalia.vocup.R;

/**
 * Dialog with a single input for adding a translation to a word.
 */
public final class AddTransDialog extends l.l.b.l_2 {
    public static final int ZERO;
    public TransInputListener transCallback;
    public final n.b_2 args;

    static {
        ZERO = 0;
    }

    public interface TransInputListener {
        void addTrans(String trans);
    }

    public AddTransDialog() {
        // The lookup sits in a provider instead of running in the constructor, so the arguments
        // are read only when the provider runs.
        final class ArgsProvider extends n.v.c.n_2 implements n.v.b.a {
            ArgsProvider() {
                super(0);
            }

            @Override
            public Object f() {
                Bundle bundle = AddTransDialog.this.A0();
                Parcelable parcelable = bundle.getParcelable(
                        WordValidator.class.getName()
                );
                // The arguments must hold a WordValidator under its class name, or this fails with
                // IllegalArgumentException.
                if (parcelable == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (WordValidator) parcelable;
            }
        }

        this.args = m.c.a.c.a.l1(new ArgsProvider());
    }

    @Override
    public Dialog O0(Bundle savedInstanceState) {
        TransDialogBinding bind = TransDialogBinding.inflate(LayoutInflater.from(y()));
        m.c.a.c.p.b_2 renameBuilder = new m.c.a.c.p.b_2(B0());
        renameBuilder.e(bind.root);
        renameBuilder.d(R.string.add_translation);
        renameBuilder.c(R.string.add, new AddTransClickListener(this, bind));
        renameBuilder.b(R.string.cancel, null);
        l.b.c.g dialog = renameBuilder.a();
        Window window = dialog.getWindow();
        // The window can be null, so the input mode is only set when a window exists.
        if (window != null) {
            window.setSoftInputMode(4);
        }
        // The add button is wired up when the dialog is shown.
        dialog.setOnShowListener(new DialogShowListener(dialog, bind, this));
        return dialog;
    }
}
