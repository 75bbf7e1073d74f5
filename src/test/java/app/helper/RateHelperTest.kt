/*
 * Checks the rate prompt timing across two activity starts. The first start stores a next ask time
 * about three hours ahead in SharedPreferences without creating the review manager. Once that
 * stored time has been moved into the past, the next start creates the review manager, and the
 * stored time stays as it was.
 */
package app.helper

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.awaitTrue
import ru.dravalia.vocup.startActivity
import ru.dravalia.vocup.stopApp

@RunWith(RobolectricTestRunner::class)
class RateHelperTest {

    @After
    fun tearDown() = stopApp()

    @Test
    fun firstStartSchedulesTheAskAndALaterStartRequestsTheReview() {
        val prefs = GlobalContext.get().get<SharedPreferences>()
        val helper = GlobalContext.get().get<RateHelper>()
        // Taken before the start so it is a lower bound for the moment the ask time was computed.
        val before = System.currentTimeMillis()
        startActivity(MainActivity::class.java)
        // Polls until the key holds a value other than the default 0.
        awaitTrue { prefs.getLong("rate_helper.next_ask_time", 0L) != 0L }
        val askAt = prefs.getLong("rate_helper.next_ask_time", 0L) - before
        // The delay must fall between 3 h (10,800,000 ms) and 3 h plus 60,000 ms, which allows for
        // the time the start took.
        assertTrue(askAt in TimeUnit.HOURS.toMillis(3)..TimeUnit.HOURS.toMillis(3) + 60_000)
        // Reads the backing Lazy of reviewManager directly; false means the review manager has not
        // been created yet.
        assertFalse(helper.`reviewManager$delegate`.isInitialized())

        // Once the time has come, the next activity start requests the review flow (Play's service
        // is absent here, so the request never succeeds and the ask time stays)
        prefs.edit().putLong("rate_helper.next_ask_time", before).apply()
        startActivity(MainActivity::class.java)
        awaitTrue { helper.`reviewManager$delegate`.isInitialized() }
        // The ask time keeps the value written above, since the review request never completes.
        assertTrue(prefs.getLong("rate_helper.next_ask_time", 0L) == before)
    }
}
