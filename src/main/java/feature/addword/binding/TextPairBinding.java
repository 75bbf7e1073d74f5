/*
 * Pairs a word view with its translations view, and getRoot returns the word view itself, so word
 * stands as the root of this binding.
 */
package feature.addword.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView word;
    public final TextView translations;

    public TextPairBinding(TextView word, TextView translations) {
        this.word = word;
        this.translations = translations;
    }

    @Override
    public View getRoot() {
        return word;
    }
}
