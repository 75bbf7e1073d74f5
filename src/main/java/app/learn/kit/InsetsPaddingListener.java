package app.learn.kit;

import android.view.View;

import androidx.core.graphics.Insets;

import app.feature.learn.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two fixed variants: 0 applies the top inset and 1 applies the bottom inset. Any other
 * variant throws.
 */
public final class InsetsPaddingListener extends Lambda<Unit> implements Function2<View, Insets, Unit> {

  public static final InsetsPaddingListener topInsets = new InsetsPaddingListener(0);
  public static final InsetsPaddingListener bottomInsets = new InsetsPaddingListener(1);

  public final int variant;

  public InsetsPaddingListener(int variant) {
    super(2);
    this.variant = variant;
  }

  @Override
  public Unit invoke(View view, Insets it) {
    switch (variant) {
      case 0: {
        Intrinsics.checkNotNullParameter(view, "$this$onInsetsFromSystemBars");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the top padding is added.
        ViewExtensionsKt.applyInitialPadding(view, 0, it.top,  0, 0);
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(view, "$this$onInsetsFromSystemBars");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the bottom padding is added.
        ViewExtensionsKt.applyInitialPadding(view, 0, 0,  0, it.bottom);
        return Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
