package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

public final class CheckBoxPanelBinding implements l.w.a {

    public final ScrollView scrollView;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;

    public CheckBoxPanelBinding(ScrollView scrollView, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox) {
        this.scrollView = scrollView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }

    /**
     * Returns the ScrollView given first to the constructor; none of the three check boxes is
     * returned.
     */
    @Override
    public View a() {
        return scrollView;
    }
}
