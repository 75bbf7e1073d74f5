/*
 * Configures the snackbar shown after words are deleted: a plural message when more than one word
 * went, singular otherwise, plus an undo action built from the same event.
 */
package app.dict.ui;

import com.google.android.material.snackbar.Snackbar;

import app.dictionary.model.SearchResult;
import ru.dravalia.vocup.R;

public final class RemovedSnackbar extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SearchResult event;

    public RemovedSnackbar(SearchResult event) {
        super(1);
        this.event = event;
    }

    @Override
    public Object invoke(Object value) {
        Snackbar it = (Snackbar) value;
        // A count of 1, or of 0, selects word_removed.
        it.setText(this.event.count > 1 ?
                R.string.words_removed :
                R.string.word_removed);
        it.setAction(
                R.string.undo,
                new SecondaryResultClickListener(this.event)
        );
        return kotlin.Unit.INSTANCE;
    }
}
