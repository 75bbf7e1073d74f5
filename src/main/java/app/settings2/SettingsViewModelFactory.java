/*
 * Koin creation function for SettingsViewModel. The scope and definition parameters are both
 * ignored, since the view model fetches its own dependencies from Koin in its constructor.
 */
package app.settings2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelFactory extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {

    public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

    public SettingsViewModelFactory() {
        super(2);
    }

    @Override
    public final SettingsViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new SettingsViewModel();
    }
}
