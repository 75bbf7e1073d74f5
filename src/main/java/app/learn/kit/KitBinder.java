/*
 * Fills a kit list card from the holder's current item each time the row is bound. It sets the
 * title and a subtitle that either lists the new words or shows a fixed message when there are
 * none. It also puts a transition name built from the kit id on the card view, which
 * KitClickListener later passes on with the item.
 */
package app.learn.kit;

import android.widget.FrameLayout;
import android.widget.TextView;

import ui.binding.CardItemBinding;
import explore.model.KitItem;
import app.feature.learn.ViewExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.collections.CollectionsKt;

import ru.dravalia.vocup.R;

public final class KitBinder extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {

  public final CardItemBinding binding;
  public final AdapterDelegateViewHolder<KitItem> holder;

  public KitBinder(CardItemBinding binding, AdapterDelegateViewHolder<KitItem> holder) {
    super(1);
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public Unit invoke(List<? extends Object> it) {
    CharSequence text;
    Intrinsics.checkNotNullParameter(it, "it");
    // The item is read from the holder on each call rather than stored, so a recycled row shows
    // the item it is bound to now; the payload list is not consulted.
    binding.title.setText(holder.getItem().kit.title);
    if (holder.getItem().newWords.isEmpty()) {
      binding.subtitle.setText(R.string.no_new_words);
    } else {
      // A limit of -1 means no limit, so every new word is listed and the truncation text never
      // appears; for example words cat and dog give "cat, dog".
      String words =
          CollectionsKt.joinToString(holder.getItem().newWords, ", ", "", "", -1, "...", null);
      TextView textView = binding.subtitle;
      Intrinsics.checkNotNullExpressionValue(binding, "");
      text = ViewExtensionsKt.rootString(binding, R.string.new_words_pattern, words);
      textView.setText(text);
    }
    FrameLayout frameLayout = binding.card;
    Intrinsics.checkNotNullExpressionValue(binding, "");
    // Formats the transition name with the kit id, so each card's name follows its kit rather than
    // its list position.
    text = ViewExtensionsKt.rootString(
            binding,
            R.string.transit_kit_item, holder.getItem().kit.id
    );
    frameLayout.setTransitionName(((String) text));
    return Unit.INSTANCE;
  }
}
