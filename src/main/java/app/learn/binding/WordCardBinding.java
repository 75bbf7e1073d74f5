/*
 * Holds the fourteen views of a word card, the card itself plus thirteen children, as public final
 * fields. It does no lookup of its own: whoever builds it passes every view to the constructor,
 * and getRoot returns the card.
 */
package app.learn.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class WordCardBinding implements ViewBinding {
  public final MaterialCardView root;

  public final ImageView learnAnswerEdit;

  public final TextView learnAnswerNotes;

  public final TextView learnAnswerNotesTitle;

  public final TextView learnAnswerProgress;

  public final Button learnAnswerPron;

  public final ScrollView learnAnswerRoot;

  public final TextView learnAnswerTrans;

  public final TextView learnAnswerTransTitle;

  public final TextView learnAnswerWord;

  public final ImageView learnTaskMore;

  public final TextView learnTaskProgress;

  public final FrameLayout learnTaskRoot;

  public final TextView learnTaskText;

  /**
   * Stores each argument as given, with no null or type checks, so a null passed here only
   * surfaces when that field is used.
   */
  public WordCardBinding(MaterialCardView root, ImageView learnAnswerEdit,
      TextView learnAnswerNotes, TextView learnAnswerNotesTitle, TextView learnAnswerProgress,
      Button learnAnswerPron, ScrollView learnAnswerRoot, TextView learnAnswerTrans,
      TextView learnAnswerTransTitle, TextView learnAnswerWord, ImageView learnTaskMore,
      TextView learnTaskProgress, FrameLayout learnTaskRoot,
      TextView learnTaskText) {
    this.root = root;
    this.learnAnswerEdit = learnAnswerEdit;
    this.learnAnswerNotes = learnAnswerNotes;
    this.learnAnswerNotesTitle = learnAnswerNotesTitle;
    this.learnAnswerProgress = learnAnswerProgress;
    this.learnAnswerPron = learnAnswerPron;
    this.learnAnswerRoot = learnAnswerRoot;
    this.learnAnswerTrans = learnAnswerTrans;
    this.learnAnswerTransTitle = learnAnswerTransTitle;
    this.learnAnswerWord = learnAnswerWord;
    this.learnTaskMore = learnTaskMore;
    this.learnTaskProgress = learnTaskProgress;
    this.learnTaskRoot = learnTaskRoot;
    this.learnTaskText = learnTaskText;
  }

  /**
   * Returns the card itself, not any inner learnTaskRoot.
   */
  @Override
  public View getRoot() {
    return root;
  }

}
