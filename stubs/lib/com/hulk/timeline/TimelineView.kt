// Stand-in for the timeline marker view com.hulk.timeline.TimelineView (no served library has it); it has only the members the app calls: initLine(viewType) and getTimeLineViewType(position, totalSize).
package com.hulk.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One step of an order-tracking timeline: a round marker with a line towards the previous step
 * and one towards the next. The first step has no line before it, the last none after it. The
 * lines run along the longer side of the view (across for a wide view, down for a tall one).
 */
class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var lineType = LineType.NORMAL
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /** Sets which lines show, from getTimeLineViewType. */
    fun initLine(viewType: Int) {
        lineType = viewType
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 4f
        val horizontal = width > height
        if (lineType == LineType.NORMAL || lineType == LineType.END) {
            if (horizontal) canvas.drawLine(0f, cy, cx - radius, cy, paint)
            else canvas.drawLine(cx, 0f, cx, cy - radius, paint)
        }
        if (lineType == LineType.NORMAL || lineType == LineType.START) {
            if (horizontal) canvas.drawLine(cx + radius, cy, width.toFloat(), cy, paint)
            else canvas.drawLine(cx, cy + radius, cx, height.toFloat(), paint)
        }
        canvas.drawCircle(cx, cy, radius, paint)
    }

    object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLYONE = 3
    }

    companion object {
        /** The line type of the step at [position] among [totalSize] steps. */
        @JvmStatic
        fun getTimeLineViewType(position: Int, totalSize: Int): Int = when {
            totalSize == 1 -> LineType.ONLYONE
            position == 0 -> LineType.START
            position == totalSize - 1 -> LineType.END
            else -> LineType.NORMAL
        }
    }
}
