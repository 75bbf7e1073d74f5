/*
 * Android ViewModel that takes SettingsStore, BillingSource and WordRepository from Koin when
 * constructed and wraps them in SettingsModelImp, exposed as the viewModel field. Koin must
 * already be started and hold all three, or the lookup throws.
 */
package app.settings2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.dict.api.WordRepository;
import app.feature.iab.BillingSource;
import app.settings.SettingsStore;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsViewModel extends ViewModel implements KoinComponent {
    public final SettingsViewModelContract viewModel;

    public SettingsViewModel() {
        // The class is final and does not implement KoinScopeComponent, so this check is false and
        // each lookup goes to the root scope of the global Koin.
        SettingsStore settings = ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
        BillingSource billingSource = ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BillingSource.class), null, null);
        WordRepository repository = ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(WordRepository.class), null, null);
        // The contract object lives as long as this ViewModel, so it survives configuration
        // changes with it.
        viewModel = new app.settings2.SettingsModelImp(settings, billingSource, repository);
    }

    @NonNull
    @Override
    public Koin getKoin() {
        // Uses KoinComponent's default lookup of the global Koin context.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
