/*
 * Key lambda for list diffing that maps a TransItem to its text. As a result, two items with equal
 * text count as the same entry.
 */
package app.addword.importing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.addword.model.TransItem;

public final class WordItemDiffKeyFunction extends Lambda implements Function1 {

    public static final WordItemDiffKeyFunction INSTANCE = new WordItemDiffKeyFunction();

    public WordItemDiffKeyFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        TransItem transItem = (TransItem) item;
        Intrinsics.checkNotNullParameter(transItem, "$this$diffBy");
        return transItem.text;
    }
}
