/*
 * Exposes settings state to the settings screen as flows and writes user changes back to
 * SettingsStore. Most reads pass straight through from the store. Some are derived: purchase state
 * becomes a plain Boolean, the word list becomes its size, and start/end and increment/decrement
 * values are paired. The notification interval Duration is shown as a LocalTime. Setters write
 * only to the store, so the UI sees a change only when the store's flows emit it.
 */
package app.settings2

import app.dict.api.WordRepository
import app.feature.iab.BillingSource
import app.settings.AppTheme
import app.settings.NotifConfig
import app.settings.SettingsStore
import java.time.Duration
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class SettingsModelImp(
    private val settings: SettingsStore,
    iab: BillingSource,
    repo: WordRepository
) : SettingsViewModelContract {

    /**
     * Anything other than true counts as not purchased.
     */
    private val purchasedFlow = iab.purchasesFlow()
        .map { it == true }

    private val wordCountFlow: Flow<Int> = repo.observeAllWords()
        .map { it.size }

    private val themeModeFlow = settings.themeFlow

    private val notifFlow = settings.notifFlow

    /**
     * combine emits only after both flows have emitted once, then again whenever either changes.
     */
    private val timeRangeFlow: Flow<Pair<LocalTime, LocalTime>> =
        combine(
            settings.notifStartFlow,
            settings.notifEndFlow,
        ) { from: LocalTime, to: LocalTime -> Pair(from, to) }

    private val progressRangeFlow: Flow<Pair<Int, Int>> =
        combine(
            settings.learningIncFlow,
            settings.learningDecFlow,
        ) { inc: Int, dec: Int -> Pair(inc, dec) }

    private val notifSoundFlow = settings.notifSoundFlow

    private val intervalFlow = settings.notifIntervalFlow
        .map {
            val minutes = it.toMinutes()
            // The interval is shown as hours and minutes, so 90 minutes gives 01:30. LocalTime.of
            // needs an hour from 0 to 23, so the interval must stay under 24 hours.
            LocalTime.of(minutes.toInt() / 60, minutes.toInt() % 60)
        }

    override val notificationsEnabled: Flow<Boolean>
        get() = notifFlow

    override val purchased: Flow<Boolean>
        get() = purchasedFlow

    override val themeState: Flow<AppTheme>
        get() = themeModeFlow

    override val notifSoundState: Flow<NotifConfig>
        get() = notifSoundFlow

    /**
     * The current number of words, updated as the repository emits.
     */
    override val wordCount: Flow<Int>
        get() = wordCountFlow

    override val intervalTimeState: Flow<LocalTime>
        get() = intervalFlow

    override val progressRange: Flow<Pair<Int, Int>>
        get() = progressRangeFlow

    override val timeRange: Flow<Pair<LocalTime, LocalTime>>
        get() = timeRangeFlow


    override fun setIntervalTime(interval: LocalTime) {
        // This is the inverse of intervalFlow: 01:30 becomes 90 minutes, and seconds are ignored.
        val min = interval.hour * 60 + interval.minute
        settings.setNotifInterval(Duration.ofMinutes(min.toLong()))
    }

    override fun setFromTime(from: LocalTime) {
        settings.setNotifStart(from)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        settings.setNotif(enabled)
    }

    override fun setToTime(to: LocalTime) {
        settings.setNotifEnd(to)
    }
}
