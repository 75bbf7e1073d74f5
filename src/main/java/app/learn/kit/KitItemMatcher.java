/*
 * Item matcher for the single kit delegate, deciding which list positions it renders.
 */
package app.learn.kit;

import java.util.List;

import explore.model.KitItem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KitItemMatcher extends Lambda<Boolean> implements Function3<KitItem, List<? extends KitItem>, Integer, Boolean> {

  public static final KitItemMatcher INSTANCE = new KitItemMatcher();

  public KitItemMatcher() {
    super(3);
  }

  @Override
  public Boolean invoke(KitItem item, List<? extends KitItem> list, Integer position) {
    position.intValue();
    Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
    // A null item yields true and a non-null KitItem always passes the instanceof test, so this
    // delegate claims every position.
    return item != null
           ? item instanceof KitItem
           : true;
  }
}
