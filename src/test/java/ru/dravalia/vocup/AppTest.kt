package ru.dravalia.vocup

import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppTheme
import app.settings.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun nightModeFollowsThemeSetting() {
        val settings = GlobalContext.get().get<SettingsStore>()
        idleMain()
        settings.setTheme(AppTheme.Dark)
        idleMain()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        settings.setTheme(AppTheme.Light)
        idleMain()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
