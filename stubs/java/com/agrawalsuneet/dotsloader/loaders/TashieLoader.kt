// Replacement for dotsloader (not served by any registry): a row of dots that light up one after another while the view is shown.
package com.agrawalsuneet.dotsloader.loaders

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Dot count, radius and colour are fixed here and attrs go only to View; the dotsloader
 * TashieLoader reads its own attributes for these.
 */
class TashieLoader(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val radius = 5 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorAccent, it, true) }.data
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(resolveSize((radius * (3 * DOTS - 1)).toInt(), widthMeasureSpec), resolveSize((2 * radius).toInt(), heightMeasureSpec))

    override fun onDraw(canvas: Canvas) {
        val lit = (SystemClock.uptimeMillis() / STEP_MS % (DOTS + 1)).toInt()
        for (i in 0 until DOTS) {
            paint.alpha = if (i < lit) 255 else 60
            canvas.drawCircle(radius + i * 3 * radius, height / 2f, radius, paint)
        }
        if (isShown) postInvalidateDelayed(STEP_MS)
    }

    private companion object {
        const val DOTS = 5
        const val STEP_MS = 150L
    }
}
