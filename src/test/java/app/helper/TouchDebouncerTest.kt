/*
 * Checks that TouchDebouncer flags a second down or pointer-down as a duplicate inside its time
 * window, never flags a move, and accepts a down again once its lastTouchTime has been shifted 200
 * ms into the past.
 */
package app.helper

import android.view.MotionEvent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchDebouncerTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Every event has down and event time 0, so the window comes from the debouncer's own
     * lastTouchTime, which the test shifts below, not from the event times.
     */
    private fun event(action: Int) = MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0)

    @Test
    fun dropsASecondDownWithinTheWindowOnly() {
        val debouncer = TouchDebouncer()

        // The first down is accepted and starts the window.
        assertFalse(debouncer.isDuplicateTouch(event(MotionEvent.ACTION_DOWN)))
        assertFalse(debouncer.isDuplicateTouch(event(MotionEvent.ACTION_MOVE)))
        // A down and then a pointer-down arriving within the window both count as duplicates.
        assertTrue(debouncer.isDuplicateTouch(event(MotionEvent.ACTION_DOWN)))
        assertTrue(debouncer.isDuplicateTouch(event(MotionEvent.ACTION_POINTER_DOWN)))

        // 200 ms after the accepted down the window has passed.
        debouncer.lastTouchTime -= 200L
        assertFalse(debouncer.isDuplicateTouch(event(MotionEvent.ACTION_DOWN)))
    }
}
