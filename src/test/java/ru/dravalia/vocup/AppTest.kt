/*
 * Checks that Koin can build every declared type, in the root scope and in the activity's scope,
 * and that the theme setting drives AppCompat's default night mode.
 */
package ru.dravalia.vocup

import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppTheme
import app.settings.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun tearDown() = stopApp()

    @OptIn(KoinInternalApi::class)
    @Test
    fun koinResolvesEveryDeclaredType() {
        val koin = GlobalContext.get()
        // The activity is started so that its scope and the definitions in it exist.
        val activity = startActivity(MainActivity::class.java)
        // The definitions with parameters get values of the types they read
        val params = mapOf(
            "WordDetailViewModel" to parametersOf(1L),
            "TitledListViewModel" to parametersOf("kit", listOf("apple")),
            "TrainingViewModel" to parametersOf(listOf(1L), false),
        )
        for (scope in listOf(koin.getRootScope(), activity.scope)) {
            for (definition in scope._scopeDefinition.definitions) {
                val type = definition.primaryType
                // Types missing from params get an empty parameter list.
                val instance = scope.get<Any>(type, definition.qualifier) { params[type.simpleName] ?: parametersOf() }
                assertTrue("$type", type.isInstance(instance))
            }
        }
    }

    @Test
    fun nightModeFollowsThemeSetting() {
        val settings = GlobalContext.get().get<SettingsStore>()
        // The looper is idled before and after each change, so the mode is read only once pending
        // work has run.
        idleMain()
        settings.setTheme(AppTheme.Dark)
        idleMain()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        settings.setTheme(AppTheme.Light)
        idleMain()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
