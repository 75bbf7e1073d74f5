/*
 * Diff key for kit items: two items count as the same row when their kits share an id.
 */
package app.learn.kit;

import explore.model.KitItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KitKeySelector extends Lambda<Object> implements Function1<KitItem, Object> {

  public static final KitKeySelector INSTANCE = new KitKeySelector();

  public KitKeySelector() {
    super(1);
  }

  @Override
  public Object invoke(KitItem kitItem) {
    return kitItem.kit.id;
  }
}
