package app.addword.importing;

import android.content.Context;

import app.feature.iab.Result;
import com.google.android.material.snackbar.Snackbar;
import ru.dravalia.vocup.R;

public final class ExceedLimitSnackbar extends n.v.c.n_2 implements n.v.b.l_2 {

    public final Context context;
    public final Result.Limit limit;

    public ExceedLimitSnackbar(Context context, Result.Limit limit) {
        super(1);
        this.context = context;
        this.limit = limit;
    }

    @Override
    public Object t(Object $this$show) {
        Snackbar $this$show2 = (Snackbar) $this$show;
        n.v.c.m_2.e($this$show2, "$this$show");
        // The string resource must take the current count first and the maximum second, e.g. count
        // 120 and max 100.
        $this$show2.o(context
            .getString(R.string.exceed_words_limit, Integer.valueOf(limit.count), Integer.valueOf(limit.max)));
        // The buy action uses OpenDialogClickListener.
        $this$show2.l(R.string.buy, OpenDialogClickListener.INSTANCE);
        return n.q_2.a;
    }
}
