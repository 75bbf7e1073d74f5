package app.addword.importing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.snackbar.Snackbar;
import ru.dravalia.vocup.R;

public final class DisclaimerSnackbar extends Lambda implements Function1 {

    public static final DisclaimerSnackbar INSTANCE = new DisclaimerSnackbar();

    public DisclaimerSnackbar() {
        super(1);
    }

    @Override
    public Object invoke(Object $this$show) {
        Snackbar $this$show2 = (Snackbar) $this$show;
        Intrinsics.checkNotNullParameter($this$show2, "$this$show");
        $this$show2.setDuration(Snackbar.LENGTH_INDEFINITE);
        $this$show2.setText(R.string.wiki_disclaimer);
        $this$show2.setAction(R.string.ok, NoOpClickListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
