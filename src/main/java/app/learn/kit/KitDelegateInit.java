package app.learn.kit;

import android.view.View;
import android.widget.TextView;

import ui.binding.CardItemBinding;
import app.learn.kit.KitListAdapter.KitClickCallback;
import explore.model.KitItem;

import com.google.android.material.card.MaterialCardView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.dravalia.vocup.R;

/**
 * Sets up one kit card view: binds its two texts, attaches the click listener and registers
 * KitBinder for later binds.
 */
public final class KitDelegateInit extends Lambda<Unit> implements Function1<AdapterDelegateViewHolder<KitItem>, Unit> {

  public final KitClickCallback callback;

  public KitDelegateInit(KitClickCallback callback) {
    super(1);
    this.callback = callback;
  }

  @Override
  public Unit invoke(AdapterDelegateViewHolder<KitItem> receiver) {
    Intrinsics.checkNotNullParameter(receiver, "$this$adapterDelegate");
    View view = receiver.itemView;
    int i;
    View view2;
    // i tracks which id is being looked up, so the failure message names the missing view.
    i = R.id.kit_title;
    view2 = view.findViewById(R.id.kit_title);
    if (view2 != null) {
      TextView textView1 = (TextView) view2;
      i = R.id.kit_words;
      view2 = view.findViewById(R.id.kit_words);
      if (view2 != null) {
        TextView textView2 = (TextView) view2;
        // The inflated root is itself the card; a layout with any other root type fails here with
        // ClassCastException.
        MaterialCardView materialCardView = (MaterialCardView) view;
        CardItemBinding binding = new CardItemBinding(materialCardView, textView1, textView2);
        materialCardView.setOnClickListener(new KitClickListener(callback, receiver, binding));
        receiver.bind(new KitBinder(binding, receiver));
        return Unit.INSTANCE;
      }
    }
    String name = view.getResources().getResourceName(i);
    // A missing child aborts setup with the resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
