/*
 * Deferred lookup for a fragment's settings model: invoke asks Koin for the SettingsViewModel tied
 * to the fragment's ViewModelStore and returns only its inner contract. Repeated calls on one
 * fragment return the same contract while that store holds the view model.
 */
package app.settings2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class SettingsViewModelLazy extends Lambda<SettingsViewModelContract> implements Function0<SettingsViewModelContract> {

    public final Fragment fragment;

    public SettingsViewModelLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final SettingsViewModelContract invoke() {
        SettingsViewModel viewModel = (SettingsViewModel) ViewModelStoreOwnerExtKt.getViewModel(
                fragment, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null
        );
        return viewModel.viewModel;
    }
}
