/*
 * Fills a list row with a translation: it copies the text of the Trans currently held by the
 * adapter-delegate view holder into the row's text view. It has the (List) -> Unit shape of an
 * adapterdelegates4 bind block, and the holder must already carry an item when it runs.
 */
package app.dict.ui;

import java.util.List;

import app.ui.binding.RowItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.dravalia.vocup.data.api.Trans;

public final class TransListUpdater extends Lambda<Unit> implements Function1<List<?>, Unit> {

    public final RowItemBinding bind;
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<Trans> holder;

    public TransListUpdater(RowItemBinding bind, com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<Trans> holder) {
        super(1);
        this.bind = bind;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(List<?> items) {
        // Ignores the items argument and shows the text of the Trans that holder.getItem() returns.
        bind.textView.setText(holder.getItem().text);
        return Unit.INSTANCE;
    }
}
