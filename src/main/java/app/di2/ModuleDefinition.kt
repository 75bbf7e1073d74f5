/*
 * Registers five singletons in the Koin module it is given, and DiKt passes it to module() to
 * build scopeModule. No singleton is created at start; each is built on its first request. Each
 * definition is a provider's INSTANCE, cast without a check to a Koin Definition of the bound
 * type, so Koin relies on that provider to return the declared type.
 */
package app.di2

import android.content.SharedPreferences
import app.dict.api.WordRepository
import app.feature.iab.BillingSource
import app.feature.iab.WordsRepository
import app.settings.SettingsStore
import org.koin.core.definition.Definition
import org.koin.core.module.Module

@Suppress("UNCHECKED_CAST")
object ModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // override = false makes Koin reject a second definition of the same type instead of
        // replacing this one.
        module.single<WordRepository>(
            createdAtStart = false,
            override = false,
            definition = RepositoryBundleProvider.INSTANCE as Definition<WordRepository>
        )
        module.single<SettingsStore>(
            createdAtStart = false,
            override = false,
            definition = CryptoStoreProvider.INSTANCE as Definition<SettingsStore>
        )
        module.single<BillingSource>(
            createdAtStart = false,
            override = false,
            definition = PublicKeyProvider.INSTANCE as Definition<BillingSource>
        )
        module.single<WordsRepository>(
            createdAtStart = false,
            override = false,
            definition = BillingProvider.INSTANCE as Definition<WordsRepository>
        )
        // Fragment.getPreferences in DiKt asks Koin for this type.
        module.single<SharedPreferences>(
            createdAtStart = false,
            override = false,
            definition = PrefsProvider.INSTANCE as Definition<SharedPreferences>
        )
    }

}
