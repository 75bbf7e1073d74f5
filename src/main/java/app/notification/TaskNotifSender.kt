package app.notification

import androidx.core.app.NotificationCompat
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Word

/**
 * Configures the task notification for one word: a content intent that opens training on it, and
 * the "remember" and "show answer" actions.
 */
class TaskNotifSender(
    private val notifier: Notifier,
    private val word: Word
) : (NotificationCompat.Builder) -> Unit {

    override fun invoke(notif: NotificationCompat.Builder) {
        notif.setContentIntent(notifier.getOpenAppPi(listOf(word.id), false))
        notif.addAction(buildWordAction(notifier, R.string.notif_action_remember, "action_notif_remember", word.id))
        notif.addAction(buildWordAction(notifier, R.string.notif_action_show_answer, "action_notif_details", word.id))
    }
}
