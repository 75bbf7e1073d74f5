/*
 * Settings state exposed as Flows: theme, notification sound, whether notifications are on, word
 * count, progress and time ranges as pairs, interval time and purchase; the setters take times and
 * the notification switch.
 */
package app.settings2

import app.settings.AppTheme
import app.settings.NotifConfig

import java.time.LocalTime

import kotlinx.coroutines.flow.Flow

interface SettingsViewModelContract {
    val themeState: Flow<AppTheme>

    val notifSoundState: Flow<NotifConfig>

    val notificationsEnabled: Flow<Boolean>

    val wordCount: Flow<Int>

    val progressRange: Flow<Pair<Int, Int>>

    val timeRange: Flow<Pair<LocalTime, LocalTime>>

    val intervalTimeState: Flow<LocalTime>

    val purchased: Flow<Boolean>

    fun setFromTime(time: LocalTime)

    fun setToTime(time: LocalTime)

    fun setIntervalTime(time: LocalTime)

    fun setNotificationsEnabled(enable: Boolean)
}
