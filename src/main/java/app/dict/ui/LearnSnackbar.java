/*
 * Configures the learn-status snackbar for a WordEvent by choosing singular or plural wording and
 * added or removed wording, then adds an undo action built from the same event.
 */
package app.dict.ui;

import com.google.android.material.snackbar.Snackbar;

import app.dictionary.model.WordEvent;
import ru.dravalia.vocup.R;

public final class LearnSnackbar extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WordEvent event;

    public LearnSnackbar(WordEvent event) {
        super(1);
        this.event = event;
    }

    @Override
    public Object invoke(Object value) {
        Snackbar it = (Snackbar) value;
        // Count 3 with added false gives words_removed_from_learn. Count 1, or 0, with added true
        // gives word_added_to_learn.
        it.setText(this.event.count > 1 ?
                (this.event.added ? R.string.words_added_to_learn : R.string.words_removed_from_learn) :
                (this.event.added ? R.string.word_added_to_learn : R.string.word_removed_from_learn)
        );
        it.setAction(R.string.undo, new ResultClickListener(this.event));
        return kotlin.Unit.INSTANCE;
    }
}
