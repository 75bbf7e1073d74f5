/*
 * View binding holding a LinearLayout root and two AutoCompleteTextView inputs, one for a word and
 * one for a translation. getRoot returns the layout; the inputs are reached through their public
 * final fields.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public final class AutocompleteBinding  implements ViewBinding {
    public final LinearLayout root;

    public final AutoCompleteTextView translationInput;

    public final AutoCompleteTextView wordInput;

    public AutocompleteBinding(LinearLayout root, AutoCompleteTextView translationInput, AutoCompleteTextView wordInput) {
      this.root = root;
      this.translationInput = translationInput;
      this.wordInput = wordInput;
    }

    @Override
    public View getRoot() {
      return this.root;
    }

}
