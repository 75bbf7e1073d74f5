package app.notification

import android.content.Intent

/**
 * What the notifier receiver hands each of its broadcasts to.
 */
interface NotifierApi {
    fun onNotifierBroadcast(intent: Intent)
}
