/*
 * Schedules training reminders with AlarmManager and shows one notification per word, plus a group
 * summary that lists them. The init block creates the channel and combines a sync signal with the
 * notification settings. Each emission cancels the pending alarm and, when reminders are enabled,
 * sets a new one inside the allowed time window and saves its time to preferences. Intents built
 * here target NotifierBroadcastReceiver, and onNotifierBroadcast handles each action: it posts a
 * word, changes learning progress, opens the app or cancels a notification. Every word
 * notification shares one id and is tagged with its word id, and each change ends in syncGroup,
 * which rebuilds the summary from the active notifications.
 */
package app.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import app.di.MessageSink
import app.feature.learn.LearnFragment.LearnArgs
import app.learn.model.LearnModel
import app.settings.NotifConfig
import app.settings.SettingsStore
import app.dict.api.WordRepository
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Word
import ru.dravalia.vocup.notification.NotifierBroadcastReceiver

private const val NOTIFICATION_CHANNEL_TRAINING = "training"
private const val NOTIFICATION_GROUP_TRAINING = "training"
/**
 * Word notifications all use id 1 with the word id as tag, so different words coexist and each can
 * be cancelled alone. The summary uses id 2 with no tag.
 */
private const val NOTIFICATION_ID_TRAINING = 1
private const val NOTIFICATION_ID_GROUP = 2
private const val NOTIFIER_ACTION_ALARM_TRAIN = "action_alarm_train"
private const val NOTIFIER_ACTION_NOTIF_OK = "action_notif_ok"
private const val NOTIFIER_ACTION_NOTIF_CANCEL = "action_notif_cancelled"
private const val NOTIFIER_ACTION_NOTIF_REMEMBER = "action_notif_remember"
private const val NOTIFIER_ACTION_NOTIF_OPEN = "action_notif_open"
private const val NOTIFIER_ACTION_NOTIF_DETAILS = "action_notif_details"
/**
 * This key is used on action intents. The NOTIF_EXTRA keys below are stored in the notification's
 * own extras, so updateGroup can read them back from active notifications.
 */
private const val NOTIFIER_ACTION_EXTRA_WORD_ID = "action_notif_extra_word_id"
private const val NOTIF_EXTRA_WORD_ID = "notif_extra_word_id"
private const val NOTIF_EXTRA_WORD_TEXT = "notif_extra_word_text"
private const val NOTIF_EXTRA_OPENED = "notif_extra_opened"

/**
 * The init block starts collecting settings at construction, so creating an instance already syncs
 * the alarm once.
 */
class Notifier(
    val context: Context,
    private val repo: WordRepository,
    private val settings: SettingsStore,
    private val prefs: SharedPreferences,
    private val learnInteractor: LearnModel,
    private val logger: MessageSink
) : NotifierApi {

    private val compat: NotificationManagerCompat = NotificationManagerCompat.from(context)
    /**
     * The service is fetched on first use, and requireNotNull throws if it is missing.
     */
    private val alarmManager by lazy {
        requireNotNull(context.getSystemService<AlarmManager>())
    }

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * With capacity 1, offers made while a signal is still pending are dropped by offer, so a
     * burst collapses into one re-sync.
     */
    private val syncChannel = Channel<Unit>(1)

    /**
     * This holds the running recheck loop of syncGroup; each new syncGroup call cancels the
     * previous loop.
     */
    private var syncJob: Job? = null

    init {
        // Notification channels exist only on O and later; below that the builder's own settings
        // apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(
                /* id = */ NOTIFICATION_CHANNEL_TRAINING,
                /* name = */ context.getString(R.string.train_channel_title),
                /* importance = */ NotificationManagerCompat.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.train_channel_desc)
                group = null
                setShowBadge(true)
                setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                enableLights(false)
                lightColor = Color.TRANSPARENT
                vibrationPattern = null
                enableVibration(false)
            }
            compat.createNotificationChannel(chan)
        }

        // onStart emits once, so the alarm is synced right at construction. After that a new alarm
        // is computed on every settings change and on every offer to syncChannel.
        combine(
            syncChannel.receiveAsFlow().onStart { emit(Unit) },
            settings.notifFlow,
            settings.notifIntervalFlow,
            settings.notifStartFlow,
            settings.notifEndFlow
        ) { _, enabled, interval, startTime, endTime ->
            logger.post("Sync alarm: $enabled, $interval, $startTime, $endTime")
            val intent = createNotifierIntent(NOTIFIER_ACTION_ALARM_TRAIN)
            // FLAG_NO_CREATE returns null when no matching alarm intent exists. Matching uses the
            // same request code 0 and the same action and component as getNotifierPi, so only an
            // alarm that was scheduled gets cancelled.
            val pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE)
            if (pi != null) {
                alarmManager.cancel(pi)
            }
            // When reminders are disabled, the alarm is only cancelled and the saved next time
            // stays in prefs.
            if (enabled) {
                val alarmPi = getNotifierPi(intent)
                // A value of -1 means no saved time; it is written when an alarm fires.
                val nextTrainTime = prefs.getLong("notifier.next_train_time", -1L)
                val nextPossibleTime = if (nextTrainTime != -1L) {
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(nextTrainTime), ZoneId.systemDefault())
                } else {
                    null
                }

                // Intervals shorter than 5 seconds are raised to 5 seconds.
                val repeatInterval = interval.coerceAtLeast(Duration.ofSeconds(5))
                val now = LocalDateTime.now()
                var next = now.plus(repeatInterval)
                if (nextPossibleTime != null) {
                    // A saved time can pull the alarm earlier, but never before now or later than
                    // now plus the interval. With a 1 h interval at 10:00, a saved 10:20 gives
                    // 10:20, a saved 09:00 gives 10:00 and a saved 12:00 gives 11:00.
                    next = nextPossibleTime.coerceIn(now, next)
                }
                val nextTime = LocalTime.from(next)
                val today = now.toLocalDate()
                val tomorrow = today.plusDays(1)
                // For a daytime window such as 09:00–21:00, a time outside it moves to today's
                // start if it is before today's end, otherwise to tomorrow's start. At 20:30 with
                // a 1 h interval, 21:30 becomes 09:00 tomorrow; at 06:00, 07:00 becomes 09:00
                // today.
                if (startTime <= endTime) {
                    if (nextTime < startTime || nextTime > endTime) {
                        next = if (next.isAfter(endTime.atDate(today))) {
                            startTime.atDate(tomorrow)
                        } else {
                            startTime.atDate(today)
                        }
                    }
                } else {
                    if (nextTime > startTime || nextTime < endTime) {
                    } else {
                        next = if (next.isAfter(endTime.atDate(tomorrow))) {
                            startTime.atDate(tomorrow)
                        } else {
                            startTime.atDate(today)
                        }
                    }
                }
                logger.post("Scheduled train to $next")

                // The time is converted to epoch millis in the system zone, the same zone used to
                // read the saved time back.
                val timestamp = next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // setAndAllowWhileIdle lets the alarm fire during Doze on M and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, alarmPi)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, alarmPi)
                }
                // Saving the time means a later re-sync, for example after a settings change,
                // keeps this time unless it falls outside now plus the new interval.
                saveNextTrainTime(timestamp)
            }
        }
            .launchIn(scope)
    }

    /**
     * The handler dispatches on the intent action. Word actions read the id from
     * NOTIFIER_ACTION_EXTRA_WORD_ID, which is -1 when absent, and repository work runs in scope.
     */
    override fun onNotifierBroadcast(intent: Intent) {
        logger.post("Receive action ${intent.action} with extras ${intent.extras?.keySet()?.toList()}")
        when (intent.action) {
            NOTIFIER_ACTION_NOTIF_OK -> {
                val wordId = intent.getLongExtra(NOTIFIER_ACTION_EXTRA_WORD_ID, -1)
                cancelNotif(wordId)
            }
            NOTIFIER_ACTION_NOTIF_CANCEL -> {
                // This is the delete intent of word notifications, so after a dismissal only the
                // summary needs rebuilding.
                syncGroup()
            }
            NOTIFIER_ACTION_NOTIF_REMEMBER -> {
                val wordId = intent.getLongExtra(NOTIFIER_ACTION_EXTRA_WORD_ID, -1)
                // The notification is cancelled right away, and raiseProgress runs later only if
                // the word still exists.
                cancelNotif(wordId)
                scope.launch {
                    val word = repo.observeWord(wordId).first()
                    if (word != null) {
                        // As "known" on the learn screen: this call raises progress by the inc step.
                        learnInteractor.raiseProgress(word)
                    }
                }
            }
            NOTIFIER_ACTION_NOTIF_DETAILS -> {
                val wordId = intent.getLongExtra(NOTIFIER_ACTION_EXTRA_WORD_ID, -1)
                scope.launch {
                    // If no word is found for the id, its notification is removed instead of being
                    // replaced.
                    val wordAndNote = repo.getWordsWithNotes(listOf(wordId)).firstOrNull()
                    if (wordAndNote == null) {
                        cancelNotif(wordId)
                        return@launch
                    }
                    val (word, note) = wordAndNote
                    logger.post("Send answer notif for $word")

                    // Posting under the same tag replaces this word's task notification. Marking
                    // it opened makes updateGroup put it at the front of the summary.
                    showWordNotif(word, true, TrainNotification(this@Notifier, word, context, note))
                    // As "answer shown" on the learn screen: this call lowers progress by the dec step.
                    learnInteractor.lowerProgress(word)
                }
            }
            NOTIFIER_ACTION_NOTIF_OPEN -> {
                // putExtras copies the broadcast's extras, including the LearnArgs from
                // getOpenAppPi, into the activity intent. FLAG_ACTIVITY_NEW_TASK is required to
                // start an activity from a non-activity context.
                val intent = Intent(context, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtras(intent)
                context.startActivity(intent)
                syncGroup()
            }
            NOTIFIER_ACTION_ALARM_TRAIN -> {
                scope.launch {
                    // Words not already showing are preferred, but if every candidate is showing,
                    // the full list is kept so a word can still be picked.
                    var allWords = learnInteractor.getWords().first()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val nm = requireNotNull(context.getSystemService<NotificationManager>())
                        val active = nm.getActiveGroup().first
                        val activeIds = active.map { it.notification.extras.getLong(NOTIF_EXTRA_WORD_ID, -1) }
                            .toSet()
                        val wordsToSend = allWords.filter { !activeIds.contains(it.id) }
                        if (wordsToSend.isNotEmpty()) {
                            allWords = wordsToSend
                        }
                    }
                    val word = learnInteractor.pickWord(allWords)
                    if (word != null) {
                        logger.post("Send task notif for $word")
                        showWordNotif(word, false, TaskNotifSender(this@Notifier, word))
                    }
                }
                // These two calls run at once, without waiting for the coroutine. Clearing the
                // saved time lets the re-sync schedule the next alarm a full interval from now.
                saveNextTrainTime(null)
                syncChannel.offer(Unit)
            }
        }
    }

    fun cancelNotif(wordId: Long) {
        logger.post("Cancel notif with wordId = $wordId")
        // Cancelling by tag removes only this word's notification, and the summary is then
        // rebuilt.
        compat.cancel(wordId.toString(), NOTIFICATION_ID_TRAINING)
        syncGroup()
    }

    /**
     * An explicit component is set here. PendingIntent matching compares action, data and
     * component, but not extras.
     */
    fun createNotifierIntent(action: String): Intent {
        return Intent(context, NotifierBroadcastReceiver::class.java)
            .setAction(action)
    }

    /**
     * The ids and flag go into both the LearnArgs extra and the data URI. The URI makes the
     * PendingIntent differ per list, because with flags 0 a matching PendingIntent would keep its
     * old extras.
     */
    fun getOpenAppPi(wordIds: List<Long>, openFirst: Boolean): PendingIntent {
        val intent = createNotifierIntent(NOTIFIER_ACTION_NOTIF_OPEN)
            .putExtras(Bundle().apply { putParcelable(LearnArgs::class.java.name, LearnArgs(wordIds, openFirst)) })
            .setData(Uri.parse("vocup://identity?wordIds=$wordIds&open=$openFirst"))
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }

    /**
     * Filtering by id 1 leaves out the summary. The result pairs the word notifications with their
     * latest post time, or 0 when there are none.
     */
    fun NotificationManager.getActiveGroup(): Pair<List<StatusBarNotification>, Long> {
        val notify = this.activeNotifications
            ?.filter { it.id == NOTIFICATION_ID_TRAINING } ?: emptyList()
        val lastPostTime = notify.maxOfOrNull { it.postTime }
        return notify to (lastPostTime ?: 0L)
    }

    /**
     * Common fields are set first, then configure may change or override them. The notification is
     * posted under the word id tag, replacing any earlier one for the same word.
     */
    fun showWordNotif(
        word: Word,
        opened: Boolean,
        configure: (NotificationCompat.Builder) -> Unit
    ) {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_TRAINING)
            .setContentTitle(word.text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(ContextCompat.getColor(context, R.color.notif_color))
            .setSmallIcon(R.drawable.ic_notif_icon)
            .setDeleteIntent(
                getNotifierPi(createNotifierIntent(NOTIFIER_ACTION_NOTIF_CANCEL))
            ).setAutoCancel(true)

        // The sound setting is read synchronously. Only a manual choice overrides the sound, and
        // on O and later the channel's sound applies instead.
        val notifConfig = settings.notifSoundFlow.value
        if (notifConfig is NotifConfig.Manual) {
            builder.setSound(notifConfig.soundUri)
        }

        // The group and the extras read by updateGroup are set only on N and later, as syncGroup
        // does nothing below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroup(NOTIFICATION_GROUP_TRAINING)
                .addExtras(
                    bundleOf(
                        NOTIF_EXTRA_WORD_ID to word.id,
                        NOTIF_EXTRA_WORD_TEXT to word.text,
                        NOTIF_EXTRA_OPENED to opened
                    )
                )
        }

        configure(builder)
        compat.notify(word.id.toString(), NOTIFICATION_ID_TRAINING, builder.build())
        syncGroup()
    }

    /**
     * Request code 0 means intents that differ only in extras share one PendingIntent, so callers
     * rely on action or data to tell them apart.
     */
    private fun getNotifierPi(
        intent: Intent,
        flags: Int = 0
    ): PendingIntent {
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    fun saveNextTrainTime(next: Long?) {
        prefs.edit {
            // A null value is stored as -1, the marker read in the init block.
            putLong("notifier.next_train_time", next ?: -1L)
        }
    }

    fun syncGroup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Cancelling the previous loop makes the newest snapshot the only comparison base.
            syncJob?.cancel()
            val nm = requireNotNull(context.getSystemService<NotificationManager>())
            val (active, lastPostTime) = nm.getActiveGroup()
            updateGroup(active)
            // Active notifications may be reported late, so re-check a few times with growing delays
            syncJob = scope.launch {
                // With i starting at 2, checks run 0.5, 1.5, 3, 5 and 7.5 s after the call, and
                // the loop stops after the fifth check.
                var i = 2
                delay(500L)
                while (true) {
                    val (newActive, newLastPostTime) = nm.getActiveGroup()
                    // Either a changed count or a newer latest post time counts as a difference.
                    // The loop updates once on the first difference and then stops.
                    val needExtraUpdate = newActive.size != active.size || newLastPostTime != lastPostTime
                    if (needExtraUpdate) {
                        logger.post("Need extra update, last posted $lastPostTime, but was $newLastPostTime")
                        updateGroup(newActive)
                        break
                    }
                    if (i > 5) {
                        break
                    }
                    delay(i++ * 500L)
                }
            }
        }
    }

    /**
     * The method posts the summary while word notifications remain and cancels it once none are
     * left. Entries missing the id or text extras are skipped.
     */
    fun updateGroup(active: List<StatusBarNotification>) {
        logger.post("Update group of ${active.size} notif:")
        active.forEach {
            logger.post(it)
        }
        if (active.isNotEmpty()) {
            // Entries are ordered newest first, so the title lists the most recent words first.
            val tuples = active.sortedByDescending { it.postTime }
                .mapNotNull {
                    val wordId = it.notification.extras.getLong(NOTIF_EXTRA_WORD_ID, -1)
                    val wordText = it.notification.extras.getString(NOTIF_EXTRA_WORD_TEXT)
                    val opened = it.notification.extras.getBoolean(NOTIF_EXTRA_OPENED)
                    if (wordId != -1L && wordText != null) {
                        Triple(wordId, wordText, opened)
                    } else {
                        null
                    }
                }

            // For example, newest-first A (opened), B, C (opened), D gives the title "A, B, D"
            // with openFirst true.
            val toShow = tuples.filterNot { (_, _, opened) -> opened }.toMutableList()
            var openFirst = false
            val opened = tuples.filter { (_, _, opened) -> opened }.toMutableList()
            val firstOpened = opened.firstOrNull()
            // Only the most recent opened word is added, at the front. openFirst tells the open
            // intent to start with that first word.
            if (firstOpened != null) {
                toShow.add(0, firstOpened)
                openFirst = true
            }
            val toShowList = toShow.toList()
            val groupNotification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_TRAINING)
                .setSmallIcon(R.drawable.ic_notif_icon)
                .setContentTitle(toShowList.joinToString(", ") { it.second })
                .setContentText(context.getString(R.string.remember_this_word))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(getOpenAppPi(toShowList.map { it.first }, openFirst))
                .setColor(ContextCompat.getColor(context, R.color.notif_color))
                .setAutoCancel(true)
                .setGroup(NOTIFICATION_GROUP_TRAINING)
                .setGroupSummary(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            // GROUP_ALERT_CHILDREN keeps the summary from sounding; only the word notifications
            // alert.
            compat.notify(null, NOTIFICATION_ID_GROUP, groupNotification.build())
        } else {
            compat.cancel(null, NOTIFICATION_ID_GROUP)
        }
    }

}

/**
 * A notification action that sends [action] with the word id to the notifier receiver. The data
 * makes its PendingIntent unique per word; otherwise a second word would reuse the first word's
 * extras.
 */
fun buildWordAction(notifier: Notifier, @StringRes title: Int, action: String, wordId: Long): NotificationCompat.Action {
    val intent = notifier.createNotifierIntent(action)
        .putExtra(NOTIFIER_ACTION_EXTRA_WORD_ID, wordId)
        .setData(Uri.parse("vocup://identity?wordId=$wordId"))
    // Request code and flags are 0 here; the word-specific data keeps PendingIntents for different
    // words apart.
    val pi = PendingIntent.getBroadcast(notifier.context, 0, intent, 0)
    return NotificationCompat.Action(0, notifier.context.getString(title), pi)
}
