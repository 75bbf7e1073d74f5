package app.learn.kit;

import android.view.View;

import app.feature.learn.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two fixed variants: 0 applies the top inset it.c and 1 applies the bottom inset it.e. Any other
 * variant throws.
 */
public final class InsetsPaddingListener extends Lambda implements Function2<View, l.h.d.b_2, Unit> {

  public static final InsetsPaddingListener topInsets = new InsetsPaddingListener(0);
  public static final InsetsPaddingListener bottomInsets = new InsetsPaddingListener(1);

  public final int variant;

  public InsetsPaddingListener(int variant) {
    super(2);
    this.variant = variant;
  }

  // the last padding argument is the bit mask of the paddings that keep their default
  @Override
  public Unit invoke(View view, l.h.d.b_2 it) {
    switch (variant) {
      case 0: {
        Intrinsics.e(view, "$this$onInsetsFromSystemBars");
        Intrinsics.e(it, "it");
        // Mask 13 = 1+4+8 keeps the first, third and fourth paddings, so only the second, it.c, is
        // applied.
        ViewExtensionsKt.applyInitialPadding(view, 0, it.c,  0, 0, 13);
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.e(view, "$this$onInsetsFromSystemBars");
        Intrinsics.e(it, "it");
        // Mask 7 = 1+2+4 keeps the first three paddings, so only the fourth, it.e, is applied.
        ViewExtensionsKt.applyInitialPadding(view, 0, 0,  0, it.e, 7);
        return Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
