/*
 * ViewModel with a single flag, false until set, that outlives configuration changes.
 */
package app.settings.util;

import androidx.lifecycle.ViewModel;

public final class ViewModelState extends ViewModel {
    public boolean initialized = false;
}
