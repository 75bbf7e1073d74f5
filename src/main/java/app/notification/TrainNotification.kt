/*
 * Fills a notification builder for training one word. The body shows the word's translations, or a
 * fallback string when there are none, then the note in italics after a blank line. The same
 * styled text is used for the collapsed and expanded views, the alert stays silent, and both the
 * tap and the single action carry the word's id.
 */
package app.notification

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import ru.dravalia.vocup.R
import ru.dravalia.vocup.data.api.Note
import ru.dravalia.vocup.data.api.Word

/**
 * Because it is a function of the builder, an instance can be passed wherever a
 * builder-configuring lambda is expected.
 */
class TrainNotification(
    private val notifier: Notifier,
    private val word: Word,
    private val context: Context,
    private val note: Note
) : (NotificationCompat.Builder) -> Unit {

    override fun invoke(notif: NotificationCompat.Builder) {
        val text = SpannableStringBuilder()
        if (word.trans.isNotEmpty()) {
            text.append(word.trans.joinToString(", ") { it.text })
        } else {
            text.append(context.getString(R.string.no_translations))
        }
        if (note.text.isNotBlank()) {
            text.append('\n').append('\n')
            // Only the trimmed note gets the italic span; for example, translations "cat" and
            // "kitty" with note " pet " give "cat, kitty", a blank line, then italic "pet".
            text.append(note.text.trim(), StyleSpan(Typeface.ITALIC), 0)
        }
        // The immutable copy is shared by the content text and the big-text style.
        val style = SpannedString(text)
        notif.setContentText(style)
        notif.setStyle(NotificationCompat.BigTextStyle().bigText(style))
        notif.setSilent(true)
        notif.setContentIntent(notifier.getOpenAppPi(listOf(word.id), true))
        notif.addAction(buildWordAction(
                notifier,
                R.string.remember_ok,
                "action_notif_ok",
                word.id
        ))
    }
}
