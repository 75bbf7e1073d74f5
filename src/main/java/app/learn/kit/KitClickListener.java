package app.learn.kit;

import android.view.View;

import ui.binding.CardItemBinding;
import app.learn.kit.KitListAdapter.KitClickCallback;
import explore.model.KitItem;

import com.google.android.material.card.MaterialCardView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a card tap together with the item bound to the holder.
 */
public final class KitClickListener implements View.OnClickListener {

  public final KitClickCallback callback;
  public final AdapterDelegateViewHolder<KitItem> holder;
  public final CardItemBinding binding;

  public KitClickListener(KitClickCallback callback, AdapterDelegateViewHolder<KitItem> holder, CardItemBinding binding) {
    this.callback = callback;
    this.holder = holder;
    this.binding = binding;
  }

  @Override
  public final void onClick(View it) {
    KitClickCallback callback = this.callback;
    AdapterDelegateViewHolder<KitItem> holder = this.holder;
    CardItemBinding binding = this.binding;
    Intrinsics.checkNotNullParameter(callback, "$callback");
    Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegate");
    Intrinsics.checkNotNullParameter(binding, "$this_with");
    // The item is read at click time, not capture time, so a recycled card reports its current
    // item.
    Object item = holder.getItem();
    Intrinsics.checkNotNullExpressionValue(item, "item");
    KitItem k = (KitItem) item;
    MaterialCardView root = binding.card;
    Intrinsics.checkNotNullExpressionValue(root, "root");
    // The card view is passed along; KitBinder gives it a transition name unique per kit id.
    callback.onKitClick(k, root);
  }
}
