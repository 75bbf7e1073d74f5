package app.addword.importing;

import com.google.android.material.snackbar.Snackbar;
import ru.dravalia.vocup.R;

public final class UndoSnackbar extends n.v.c.n_2 implements n.v.b.l_2 {

    public final int textRes;
    public final n.v.b.a<n.q_2> action;

    public UndoSnackbar(int textRes, n.v.b.a<n.q_2> action) {
        super(1);
        this.textRes = textRes;
        this.action = action;
    }

    @Override
    public Object t(Object $this$show) {
        Snackbar $this$show2 = (Snackbar) $this$show;
        n.v.c.m_2.e($this$show2, "$this$show");
        $this$show2.n(textRes);
        $this$show2.l(R.string.undo, new UndoClickListener(action));
        return n.q_2.a;
    }
}
