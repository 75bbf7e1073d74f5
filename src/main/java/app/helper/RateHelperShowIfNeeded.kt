package app.helper

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.TaskExecutors
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RateHelper.showIfNeeded(activity : FragmentActivity) {
    withContext(Dispatchers.IO) {
        // No ask scheduled yet: schedule the first one three hours ahead
        if (nextAskTime == 0L) {
            RateHelper.scheduleNextAsk(this@showIfNeeded, TimeUnit.HOURS.toMillis(3))
        }

        // nextAskTime holds the next ask time in epoch milliseconds, so the first call only
        // schedules and never shows.
        if (System.currentTimeMillis() > nextAskTime) {
            withContext(Dispatchers.Main) {
                // A weak reference keeps a pending review request from holding the activity alive.
                val activityRef = WeakReference(activity)
                val request = (`reviewManager$delegate`.value as ReviewManager).requestReviewFlow()
                request.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ReviewSuccessListener(activityRef, this@showIfNeeded))
            }
        }
    }
}
