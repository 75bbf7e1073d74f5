package app.addword.importing;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import feature.addword.binding.NewItemBinding;
import ru.dravalia.vocup.R;

public final class NewItemDelegate extends Lambda implements Function1 {

    public static final NewItemDelegate INSTANCE = new NewItemDelegate();

    public NewItemDelegate() {
        super(1);
    }

    @Override
    public Object invoke(Object $this$adapterDelegate) {
        AdapterDelegateViewHolder $this$adapterDelegate2 = (AdapterDelegateViewHolder) $this$adapterDelegate;
        Intrinsics.checkNotNullParameter($this$adapterDelegate2, "$this$adapterDelegate");
        View itemView = $this$adapterDelegate2.itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.defSave;
        ImageView defSave = (ImageView) itemView.findViewById(R.id.defSave);
        if (defSave != null) {
            missingId = R.id.defText;
            TextView defText = (TextView) itemView.findViewById(R.id.defText);
            if (defText != null) {
                NewItemBinding bind = new NewItemBinding((MaterialCardView) itemView, defSave, defText);
                defSave.setOnClickListener(new AddNewClickListener($this$adapterDelegate2));
                $this$adapterDelegate2.bind(new NewItemBinder(bind, $this$adapterDelegate2));
                return Unit.INSTANCE;
            }
        }
        // Reached only when a required view is absent from the inflated layout.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
