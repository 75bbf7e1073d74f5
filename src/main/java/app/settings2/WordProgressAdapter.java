/*
 * A dropdown adapter for an AutoCompleteTextView that offers percentages from 0 to 100 in steps of
 * 5, shown as text such as "35 %". The constructor fills the entries, shows the initial value and
 * attaches the adapter to the view. getSelectedPercent maps the field's current text back to a
 * number by formatting each step and comparing the strings. Filtering is replaced by a filter that
 * does nothing, so the list is never narrowed by the text in the field.
 */
package app.settings2;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import ru.dravalia.vocup.R;

public final class WordProgressAdapter extends ArrayAdapter<String> {
    public final AutoCompleteTextView progressView;
    public final List<Integer> percentages;

    public WordProgressAdapter(AutoCompleteTextView progressView, int initialPercent) {
        super(progressView.getContext(), R.layout.item_word_progress);

        this.progressView = progressView;
        // Stepping 0..100 by 5 gives 21 values: 0, 5, 10 and so on up to 100.
        percentages = CollectionsKt.toList(RangesKt.step(new IntRange(0, 100), 5));

        ArrayList<String> progresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(percentages, 10));
        for (int percent : percentages) {
            progresses.add(formatPercent(percent));
        }
        addAll(progresses);

        // Passing false for filter stops this initial text from filtering the list. If
        // initialPercent is not in percentages, getSelectedPercent throws until the user picks an
        // entry.
        progressView.setText(formatPercent(initialPercent), false);
        progressView.setAdapter(this);
    }

    /**
     * Exactly one step must format to the current text. For "35 %", only 35 matches and is
     * returned. Any other text, such as "37 %" or something typed by hand, throws
     * NoSuchElementException. The steps are distinct, so the duplicate branch does not fire.
     */
    public int getSelectedPercent() {
        Object match = null;
        boolean found = false;

        for (Object element : percentages) {
            if (Intrinsics.areEqual(formatPercent(((Number) element).intValue()),
                    progressView.getText().toString())) {
                if (found) {
                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                }
                match = element;
                found = true;
            }
        }

        if (!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        return ((Number) match).intValue();
    }

    public final String formatPercent(int percent) {
        // Both display and parsing depend on this exact form, a number, a space and "%". Changing
        // it changes which texts getSelectedPercent accepts.
        return percent + " %";
    }

    @Override
    public Filter getFilter() {
        return noOpFilter;
    }

    public static final NoOpFilter noOpFilter = new NoOpFilter();

    public static final class NoOpFilter extends Filter {
        /**
         * One shared empty result serves every constraint. publishResults ignores it, so the
         * adapter's entries stay as the constructor set them.
         */
        public static final FilterResults emptyResults = new FilterResults();

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            return emptyResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
        }
    }
}
