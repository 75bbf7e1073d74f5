/*
 * Acts as a two-argument Kotlin function, called with a view and an insets object, that lifts the
 * view above the bottom of the window. It ignores the passed insets and instead reads the root
 * insets of the snacks content view, using the type mask 10.
 */
package app.helper;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ru.dravalia.vocup.helper.SnacksImp;

public final class SnackInsetsListener extends Lambda implements Function2 {
  public final SnacksImp snacks;

  public SnackInsetsListener(SnacksImp snacksImp) {
    super(2);
    this.snacks = snacksImp;
  }

  @Override
  public Object invoke(Object v, Object insets) {
    View view = (View) v;
    View contentView = this.snacks.getContentView();
    
    WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(contentView);

    // A detached content view has no root insets, so the view keeps its current translation.
    if (rootInsets != null) {
      Insets bottomInsets = rootInsets.getInsets(10);
      if (bottomInsets != null) {
        // Shifts the view up by the bottom inset. For example, a bottom of 48 gives translationY -48.
        view.setTranslationY(-(float) bottomInsets.bottom);
      }
    }

    return Unit.INSTANCE;
  }
}
