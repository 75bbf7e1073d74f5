/*
 * Checks AppSettings defaults and how the reminder window is stored: start and end are written to
 * preferences as whole minutes of the day, with seconds dropped, and a second AppSettings on the
 * same preferences reads them back as LocalTime.
 */
package app.settings

import android.content.Context
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("base_prefs", Context.MODE_PRIVATE)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun wordProgressStepsDefaultTo25() {
        val settings: SettingsStore = AppSettings(context, prefs)

        assertEquals(25, settings.learningIncFlow.value)
        assertEquals(25, settings.learningDecFlow.value)
    }

    @Test
    fun reminderWindowIsStoredAsWholeMinutesOfTheDay() {
        val settings: SettingsStore = AppSettings(context, prefs)
        assertEquals(LocalTime.of(9, 0), settings.notifStartFlow.value)
        assertEquals(LocalTime.of(21, 0), settings.notifEndFlow.value)

        // 10:15:59 is stored as 10 × 60 + 15 = 615, and the 59 seconds are dropped.
        settings.setNotifStart(LocalTime.of(10, 15, 59))
        settings.setNotifEnd(LocalTime.of(23, 59))

        assertEquals(615, prefs.getInt("db.notif_start", -1))
        // 23:59 is stored as 23 × 60 + 59 = 1439, the last minute of the day.
        assertEquals(1439, prefs.getInt("db.notif_end", -1))
        // A new instance on the same preferences reads 615 back as 10:15.
        val reread: SettingsStore = AppSettings(context, prefs)
        assertEquals(LocalTime.of(10, 15), reread.notifStartFlow.value)
        assertEquals(LocalTime.of(23, 59), reread.notifEndFlow.value)
    }
}
