/*
 * Draws a word's progress as a ring. A full circle in the track colour goes down first, then an
 * arc in the enabled or disabled colour starts at the top and covers the progress share of the
 * turn. Setting progress clamps the value and redraws the view.
 */
package ru.dravalia.vocup.feature.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.dravalia.vocup.R

/** A word's learning progress, 0..100, drawn as a ring; a disabled view draws it greyed. */
class WordProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0. This keeps the
            // arc below within one full turn.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Three density-independent pixels, converted to screen pixels.
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge. Insetting by half of it on each side keeps the
        // ring's outer half inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(
            paddingLeft + inset, paddingTop + inset,
            width - paddingRight - inset, height - paddingBottom - inset
        )
        paint.color = ContextCompat.getColor(context, R.color.word_progress_track)
        canvas.drawOval(bounds, paint)
        paint.color = ContextCompat.getColor(
            context, if (isEnabled) R.color.word_progress_on else R.color.word_progress_off
        )
        // The arc starts at -90 degrees, the top of the ring, and sweeps clockwise. For progress
        // 25 the sweep is 360 × 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, paint)
    }
}
