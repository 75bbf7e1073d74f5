package app.learn.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the fourteen views of one word card. Fields are final, so rebinding to other views means
 * building a new instance.
 */
public final class WordCardBinding implements ViewBinding {
  public final MaterialCardView root;

  public final ImageView icon;

  public final TextView wordText;

  public final TextView translationText;

  public final TextView exampleText;

  public final Button actionButton;

  public final ScrollView scrollView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView labelText;

  public final ImageView badgeImage;

  public final TextView counterText;

  public final FrameLayout container;

  public final TextView footerText;

  /**
   * Arguments map to fields in declaration order. Swapping two of the same type, such as the many
   * TextViews, still compiles but binds the wrong view.
   */
  public WordCardBinding(MaterialCardView root, ImageView icon,
      TextView wordText, TextView translationText, TextView exampleText,
      Button actionButton, ScrollView scrollView, TextView titleText,
      TextView subtitleText, TextView labelText, ImageView badgeImage,
      TextView counterText, FrameLayout container,
      TextView footerText) {
    this.root = root;
    this.icon = icon;
    this.wordText = wordText;
    this.translationText = translationText;
    this.exampleText = exampleText;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.badgeImage = badgeImage;
    this.counterText = counterText;
    this.container = container;
    this.footerText = footerText;
  }

  /**
   * Returns the card itself, not any inner container.
   */
  @Override
  public View getRoot() {
    return root;
  }

}
