package app.helper;

import android.view.View;

import l.h.j.b0;
import l.h.j.q_2;

import n.v.b.p_2;

import ru.dravalia.vocup.helper.SnacksImp;

public final class SnackInsetsListener extends n.v.c.n_2 implements p_2 {
  public final SnacksImp snacks;

  public SnackInsetsListener(SnacksImp snacksImp) {
    super(2);
    this.snacks = snacksImp;
  }

  @Override
  public Object q(Object view, Object insets) {
    View view2 = (View) view;
    View contentView = SnacksImp.getContentView(this.snacks);
    
    // Reads the insets of the content view rather than of the snack view. The result may be null,
    // and then nothing moves.
    b0 rootInsets = q_2.k(contentView);

    if (rootInsets != null) {
      l.h.d.b_2 bottomInsets = rootInsets.a(10);
      if (bottomInsets != null) {
        // Shifts the view up by e. For example, e = 48 gives translationY -48.
        view2.setTranslationY(-(float) bottomInsets.e);
      }
    }

    return n.q_2.a;
  }
}
