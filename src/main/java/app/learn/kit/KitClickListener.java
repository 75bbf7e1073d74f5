/*
 * Click handler for a kit card that reports the holder's current item and the card view to the
 * screen's callback. It is built once per view holder and keeps the callback, holder and binding
 * it was given.
 */
package app.learn.kit;

import android.view.View;

import ui.binding.CardItemBinding;
import app.learn.kit.KitListAdapter.KitClickCallback;
import explore.model.KitItem;

import com.google.android.material.card.MaterialCardView;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkNotNullParameter(this.callback, "$callback");
    Intrinsics.checkNotNullParameter(this.holder, "$this_adapterDelegate");
    Intrinsics.checkNotNullParameter(this.binding, "$this_with");
    // The item is read at click time, so after the holder is rebound the click reports the new
    // item, not the one present when the listener was attached.
    Object item = this.holder.getItem();
    Intrinsics.checkNotNullExpressionValue(item, "item");
    KitItem kitItem = (KitItem) item;
    MaterialCardView root = this.binding.card;
    Intrinsics.checkNotNullExpressionValue(root, "root");
    // The card passed along is the same view KitBinder gives a transition name, so the callback
    // receives a view whose name is tied to the kit id.
    this.callback.onKitClick(kitItem, root);
  }
}
