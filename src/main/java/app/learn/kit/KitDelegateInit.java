/*
 * Sets up each new kit view holder. It finds the title and word views inside the inflated card and
 * wraps them with the card in a CardItemBinding. It then attaches a click listener and registers
 * KitBinder to run on every bind. Lookups go in order and stop at the first missing view, which is
 * reported by resource name in a NullPointerException.
 */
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
    int id;
    View child;
    // id tracks which view is being looked up, so the failure message names the missing view.
    id = R.id.kit_title;
    child = view.findViewById(R.id.kit_title);
    if (child != null) {
      TextView titleView = (TextView) child;
      id = R.id.kit_words;
      child = view.findViewById(R.id.kit_words);
      if (child != null) {
        TextView wordsView = (TextView) child;
        // The inflated item root must be a MaterialCardView; any other root type throws
        // ClassCastException here.
        MaterialCardView materialCardView = (MaterialCardView) view;
        CardItemBinding binding = new CardItemBinding(materialCardView, titleView, wordsView);
        // The listener and binder are attached once per holder and read the item only when they
        // run, so they stay correct across rebinding.
        materialCardView.setOnClickListener(new KitClickListener(callback, receiver, binding));
        receiver.bind(new KitBinder(binding, receiver));
        return Unit.INSTANCE;
      }
    }
    // Reached when either lookup found nothing; id still holds the failing view's id, for example
    // kit_words when the title was found.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
