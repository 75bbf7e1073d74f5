/*
 * Builds the kit list: a diffing adapter with one delegate that inflates item_kit rows, wired into
 * the list view, plus system bar padding for the app bar and list. Item identity for diffing comes
 * from the kit id, while row setup and clicks go through KitDelegateInit and the given
 * KitClickCallback.
 */
package app.learn.kit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.MainBinding;
import explore.model.KitItem;
import app.feature.learn.ViewExtensionsKt;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import ru.dravalia.vocup.R;

public final class KitListAdapter {

  public final AsyncListDifferDelegationAdapter<KitItem> adapter;

  public KitListAdapter(MainBinding bind, KitClickCallback callback) {
    Intrinsics.checkNotNullParameter(bind, "bind");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Rows are matched through KitKeySelector, so a kit keeps its row across updates as long as
    // its id stays the same.
    DiffUtil.ItemCallback<KitItem> diffCallback = ViewExtensionsKt.createDefaultDiffCallback(KitKeySelector.INSTANCE);
    AdapterDelegate[] delegates = new AdapterDelegate[1];
    // The matcher accepts every item, so this one delegate renders all rows; KitViewHolderFactory
    // inflates item_kit into the parent.
    AdapterDelegate delegate = new DslListAdapterDelegate<>(
      R.layout.item_kit,
      KitItemMatcher.INSTANCE,
      new KitDelegateInit(callback),
      KitViewHolderFactory.INSTANCE
    );
    delegates[0] = delegate;
    this.adapter = new AsyncListDifferDelegationAdapter<>(diffCallback, delegates);

    RecyclerView list = bind.list;
    // Tells RecyclerView that content changes do not resize the list itself, so item updates need
    // not relayout the whole view.
    list.setHasFixedSize(true);
    list.setAdapter(adapter);

    AppBarLayout appBar = bind.appBar;
    Intrinsics.checkNotNullExpressionValue(appBar, "exploreBar");
    // The app bar receives only the top system bar inset and the list only the bottom one, so
    // neither is padded twice.
    ViewExtensionsKt.setInsetsListenerPartial(appBar, InsetsPaddingListener.topInsets);

    RecyclerView listView = bind.list;
    Intrinsics.checkNotNullExpressionValue(listView, "exploreRv");
    ViewExtensionsKt.setInsetsListenerPartial(listView, InsetsPaddingListener.bottomInsets);
  }

  /**
   * Implemented by the screen to open a kit; it receives the tapped item and its card view.
   */
  public interface KitClickCallback {

    void onKitClick(KitItem kitItem, View card);
  }
}
