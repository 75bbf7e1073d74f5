package app.addword.importing;

import app.addword.model.ListEntry;
import feature.addword.binding.SavedItemBinding;
import java.util.List;

public final class WordItemBinder extends n.v.c.n_2 implements n.v.b.l_2 {

    public final SavedItemBinding binding;
    public final m.d.a.g.a<ListEntry.NewEntry> holder;

    public WordItemBinder(SavedItemBinding binding, m.d.a.g.a<ListEntry.NewEntry> holder) {
        super(1);
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public Object t(Object $this$bind) {
        n.v.c.m_2.e((List) $this$bind, "it");
        binding.defText.setText(holder.y().text);
        return n.q_2.a;
    }
}
