package app.learn.kit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KitViewHolderFactory extends Lambda<View> implements Function2<ViewGroup, Integer, View> {

  public static final KitViewHolderFactory INSTANCE = new KitViewHolderFactory();

  public KitViewHolderFactory() {
    super(2);
  }

  /**
   * Inflates the layout id passed as layoutId. attachToRoot is false, leaving it to the RecyclerView to
   * add the view.
   */
  @Override
  public View invoke(ViewGroup parent, Integer layoutId) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return inflater.inflate(layoutId, parent, false);
  }
}
