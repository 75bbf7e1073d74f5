package app.ui.binding;

import android.view.View;
import android.widget.EditText;

public final class TwoEditBinding implements l.w.a {

    public final EditText firstEditText;
    public final EditText secondEditText;

    public TwoEditBinding(EditText firstEditText, EditText secondEditText) {
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    /**
     * Returns only the first EditText; the second is never returned from here.
     */
    @Override
    public View a() {
        return firstEditText;
    }
}
