package app.learn.kit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.MainBinding;
import explore.model.KitItem;
import app.feature.learn.ViewExtensionsKt;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import l.p.c.q_2;

import m.d.a.e;

import ru.dravalia.vocup.R;

/**
 * Wires the kit list: a single-delegate adapter plus system-bar insets on the app bar and the
 * list.
 */
public final class KitListAdapter {

  public final e<KitItem> adapter;

  public KitListAdapter(MainBinding bind, KitClickCallback callback) {
    Intrinsics.e(bind, "bind");
    Intrinsics.e(callback, "callback");
    // Items are matched across updates by kit id through KitKeySelector.
    q_2.e diffCallback = ViewExtensionsKt.createDefaultDiffCallback(null, KitKeySelector.INSTANCE, 1);
    m.d.a.c[] delegates = new m.d.a.c[1];
    m.d.a.c delegate = new m.d.a.g.b_2<>(
      R.layout.item_kit,
      KitItemMatcher.INSTANCE,
      new KitDelegateInit(callback),
      KitViewHolderFactory.INSTANCE
    );
    delegates[0] = delegate;
    this.adapter = new e<>(diffCallback, delegates);

    RecyclerView list = bind.list;
    // Fixed size assumes item changes never resize the RecyclerView itself.
    list.setHasFixedSize(true);
    list.setAdapter(adapter);

    AppBarLayout appBar = bind.appBar;
    Intrinsics.d(appBar, "exploreBar");
    // The top inset pads the app bar and the bottom inset pads the list, so content clears both
    // system bars.
    ViewExtensionsKt.setInsetsListenerPartial(appBar, InsetsPaddingListener.topInsets);

    RecyclerView listView = bind.list;
    Intrinsics.d(listView, "exploreRv");
    ViewExtensionsKt.setInsetsListenerPartial(listView, InsetsPaddingListener.bottomInsets);
  }

  public interface KitClickCallback {

    void onKitClick(KitItem kitItem, View card);
  }
}
