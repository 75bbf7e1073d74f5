/*
 * Snackbar setup lambda for the word-limit message. It formats the text from a Result.Limit using
 * the given Context and adds a buy action handled by OpenDialogClickListener.
 */
package app.addword.importing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.feature.iab.Result;
import com.google.android.material.snackbar.Snackbar;
import ru.dravalia.vocup.R;

public final class ExceedLimitSnackbar extends Lambda implements Function1 {

    public final Context context;
    public final Result.Limit limit;

    /**
     * The Context is kept only to read and format the string resource when invoke runs.
     */
    public ExceedLimitSnackbar(Context context, Result.Limit limit) {
        super(1);
        this.context = context;
        this.limit = limit;
    }

    @Override
    public Object invoke(Object receiver) {
        Snackbar snackbar = (Snackbar) receiver;
        Intrinsics.checkNotNullParameter(snackbar, "$this$show");
        // The string resource must take the current count first and the limit second, e.g. count
        // 120 and limit 100.
        snackbar.setText(context
            .getString(R.string.exceed_words_limit, Integer.valueOf(limit.wordCount), Integer.valueOf(limit.limit)));
        // No duration is set here, so the snackbar keeps the duration it already had.
        snackbar.setAction(R.string.buy, OpenDialogClickListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
