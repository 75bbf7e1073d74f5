package app.addword.importing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import feature.addword.binding.SavedItemBinding;
import ru.dravalia.vocup.R;

public final class WordItemDelegate extends n.v.c.n_2 implements n.v.b.l_2 {

    public static final WordItemDelegate INSTANCE = new WordItemDelegate();

    public WordItemDelegate() {
        super(1);
    }

    @Override
    public Object t(Object $this$adapterDelegate) {
        m.d.a.g.a $this$adapterDelegate2 = (m.d.a.g.a) $this$adapterDelegate;
        n.v.c.m_2.e($this$adapterDelegate2, "$this$adapterDelegate");
        View itemView = $this$adapterDelegate2.b;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.defSave;
        ImageView defSave = (ImageView) itemView.findViewById(R.id.defSave);
        if (defSave != null) {
            missingId = R.id.defText;
            TextView defText = (TextView) itemView.findViewById(R.id.defText);
            if (defText != null) {
                SavedItemBinding bind = new SavedItemBinding((MaterialCardView) itemView, defSave, defText);
                defSave.setOnClickListener(new CardActionListener($this$adapterDelegate2));
                $this$adapterDelegate2.x(new WordItemBinder(bind, $this$adapterDelegate2));
                return n.q_2.a;
            }
        }
        // Reached only when a required view is absent from the inflated layout.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
