/*
 * Groups a scroll view and three checkboxes passed in by the caller, so each box is reached by
 * field; no lookup happens here, so the caller finds the views itself.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

public final class CheckBoxPanelBinding implements ViewBinding {

    public final ScrollView root;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;

    public CheckBoxPanelBinding(ScrollView root, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox) {
        this.root = root;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }

    /**
     * Reports the scroll view as the root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
