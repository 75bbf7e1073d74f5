package app.addword.importing;

import com.google.android.material.snackbar.Snackbar;
import ru.dravalia.vocup.R;

public final class DisclaimerSnackbar extends n.v.c.n_2 implements n.v.b.l_2 {

    public static final DisclaimerSnackbar INSTANCE = new DisclaimerSnackbar();

    public DisclaimerSnackbar() {
        super(1);
    }

    @Override
    public Object t(Object $this$show) {
        Snackbar $this$show2 = (Snackbar) $this$show;
        n.v.c.m_2.e($this$show2, "$this$show");
        $this$show2.h = -2;
        $this$show2.n(R.string.wiki_disclaimer);
        $this$show2.l(R.string.ok, NoOpClickListener.INSTANCE);
        return n.q_2.a;
    }
}
