/*
 * Tests the reminder alarm and its notifications on the App application class, with Koin services
 * looked up on each access. setUp moves the default time zone so that it is about noon locally
 * whatever the real time is, and tearDown restores the saved zone. Alarms are read and fired
 * through Robolectric's AlarmManager shadow, and the notifications they post are then driven by
 * sending their action intents. Word changes run off the main thread through io, while reads use
 * the repository's replayed list.
 */
package app.notification

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.dict.api.WordRepository
import app.feature.learn.LearnFragment
import app.settings.SettingsStore
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dravalia.vocup.App
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.awaitTrue
import ru.dravalia.vocup.notification.BootBroadcastReceiver

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NotifierTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read takes the shadow of the current AlarmManager service.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = app.getSystemService(NotificationManager::class.java)
    private val settings get() = GlobalContext.get().get<SettingsStore>()
    private val repo get() = GlobalContext.get().get<WordRepository>()
    /**
     * Saved before setUp changes the default zone, so tearDown can restore it.
     */
    private val systemZone = TimeZone.getDefault()

    /** A zone where it is now about noon, so the window cases hold whatever hour the test runs at. */
    @Before
    fun setUp() {
        // Minutes since UTC midnight, from 0 to 1439.
        val minuteOfDay = (System.currentTimeMillis() / 60_000 % (24 * 60)).toInt()
        // Gives the UTC offset in minutes, between -720 and 719, that makes local time 12:00. For
        // example at 15:00 UTC (900): floorMod(720 - 900 + 720, 1440) - 720 = 540 - 720 = -180,
        // that is UTC-3.
        val offset = Math.floorMod(12 * 60 - minuteOfDay + 12 * 60, 24 * 60) - 12 * 60
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(systemZone)
        stopKoin()
    }

    /**
     * Converts the next scheduled trigger into local time in the zone set by setUp; null when
     * nothing is scheduled.
     */
    private fun alarmTime(): LocalDateTime? = alarms.peekNextScheduledAlarm()?.let {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(it.triggerAtMs), ZoneId.systemDefault())
    }

    private fun awaitAlarmAt(expected: LocalDateTime) = awaitTrue {
        // Allows two minutes either way because the expected time is taken after the app has
        // already scheduled the alarm.
        alarmTime()?.let { Duration.between(expected, it).abs() < Duration.ofMinutes(2) } == true
    }

    /**
     * Id 1 is used for the per-word notifications and id 2 for the group summary, as the tests
     * below read them.
     */
    private fun wordNotifications() = notifications.activeNotifications.filter { it.id == 1 }

    /** Runs [block] off the main thread while the main looper idles (Room transactions resume on it). */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception from the worker thread, and getOrThrow rethrows it on the
        // caller's thread.
        thread { result = runCatching { runBlocking { block() } } }
        awaitTrue { result != null }
        return result!!.getOrThrow()
    }

    private fun addWord(text: String): Long = io {
        repo.addWords(listOf(WordRepository.TranslationSource.FromText(text)), Int.MAX_VALUE)
        // single() assumes the store holds only this word.
        repo.observeAllWords().first { it.isNotEmpty() }.single().id
    }

    /** Read from the store's replayed list: a blocking read on the main thread would wait on a transaction that resumes on it. */
    private fun progressOf(wordId: Long) = repo.observeAllWords().replayCache.lastOrNull()?.find { it.id == wordId }?.progress

    @Test
    fun alarmTakesTheNextSlotInsideTheWindow() {
        // Inside the default 09:00-21:00 window: one interval (60 min) from now
        awaitAlarmAt(LocalDateTime.now().plusMinutes(60))
        settings.setNotifInterval(Duration.ofMinutes(30))
        // A 30-minute interval moves the alarm to 30 minutes from now.
        awaitAlarmAt(LocalDateTime.now().plusMinutes(30))
        // Before the window: its start today
        settings.setNotifStart(LocalTime.of(14, 0))
        settings.setNotifEnd(LocalTime.of(20, 0))
        awaitAlarmAt(LocalDate.now().atTime(14, 0))
        // After the window: its start tomorrow
        settings.setNotifStart(LocalTime.of(6, 0))
        settings.setNotifEnd(LocalTime.of(10, 0))
        awaitAlarmAt(LocalDate.now().plusDays(1).atTime(6, 0))
        // Reminders off: no alarm
        settings.setNotif(false)
        awaitTrue { alarms.peekNextScheduledAlarm() == null }
    }

    @Test
    fun notificationActionsMoveProgressLikeTheLearnScreen() {
        // Steps of 40 and 10 differ from the defaults, so the progress values below show which
        // step was applied.
        settings.setLearningIncBy(40)
        settings.setLearningDecBy(10)
        val wordId = addWord("cat")
        // Waits until the new step has been applied and the first alarm has been scheduled before
        // it is fired.
        awaitTrue { settings.learningDecFlow.value == 10 && alarms.peekNextScheduledAlarm() != null }

        // The alarm brings a task notification for the word, with its two actions, and the group summary
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        awaitTrue { wordNotifications().size == 1 && notifications.activeNotifications.any { it.id == 2 } }
        val task = wordNotifications().single()
        // The word notification is tagged with the word id as a string.
        assertEquals(wordId.toString(), task.tag)
        assertEquals("cat", task.notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("I remember", "Show answer"), task.notification.actions.map { it.title.toString() })

        // "Remember": the notification goes, progress up by the inc step
        task.notification.actions[0].actionIntent.send()
        awaitTrue { wordNotifications().isEmpty() && progressOf(wordId) == 40 }

        // "Show answer": the answer replaces the task, with OK; progress down by the dec step
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        awaitTrue { wordNotifications().size == 1 }
        wordNotifications().single().notification.actions[1].actionIntent.send()
        // "Show answer" lowers progress by 10, from 40 to 30, and leaves a single action.
        awaitTrue { wordNotifications().singleOrNull()?.notification?.actions?.size == 1 && progressOf(wordId) == 30 }
        val answer = wordNotifications().single().notification
        assertEquals("OK", answer.actions.single().title.toString())
        assertEquals("No translations", answer.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // "OK": the answer goes
        answer.actions.single().actionIntent.send()
        awaitTrue { wordNotifications().isEmpty() }
    }

    @Test
    fun summaryOpensLearnOnItsWords() {
        val wordId = addWord("dog")
        awaitTrue { alarms.peekNextScheduledAlarm() != null }
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        awaitTrue { notifications.activeNotifications.any { it.id == 2 } }

        // Sending the summary's content intent starts MainActivity.
        notifications.activeNotifications.single { it.id == 2 }.notification.contentIntent.send()
        awaitTrue { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val args = started.getParcelableExtra<LearnFragment.LearnArgs>(LearnFragment.LearnArgs::class.java.name)!!
        // The LearnArgs extra holds exactly the word from the notification.
        assertEquals(listOf(wordId), args.initialWordIds)
    }

    @Test
    fun bootReceiverIsDeclaredAndTheAppStartSetsTheAlarm() {
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName), 0
        )
        // The manifest must declare exactly one receiver for boot completed in this package.
        assertEquals(listOf(BootBroadcastReceiver::class.java.name), receivers.map { it.activityInfo.name })
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        awaitTrue { alarms.peekNextScheduledAlarm() != null }
        // A boot broadcast schedules the alarm without starting any activity.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(alarms.peekNextScheduledAlarm()!!.triggerAtMs > System.currentTimeMillis())
    }
}
