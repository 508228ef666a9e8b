/*
 * Overrides how the X axis draws limit lines. Each line is drawn as a vertical path from buffer
 * pixels below the content top down to the content bottom, using the limit line's colour, width
 * and dash effect. Each label is drawn by the base class and then drawn again over a rectangle
 * filled with the theme's main background colour, so the line does not show behind the text. Both
 * overrides share the base class's mLimitLinePaint and reset the properties they need.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation.burndown

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import androidx.annotation.DimenRes
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(private val context: Context,
                          private val buffer: Int,
                          viewPortHandler: ViewPortHandler,
                          xAxis: XAxis,
                          trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * Used only to fill the label's backing rectangle, with its colour set once in init.
     */
    private var paint = Paint()
    /**
     * This raw float divides the measured label width to give the half-width of the backing
     * rectangle on each side of the line.
     */
    private val widthBuffer = context.getFloatDimen(R.dimen.burn_down_today_line_text_buffer)
    private val lineHeight by context.dimenFor(R.dimen.burn_down_today_line_height)
    private val background by context.themeAttributeColorFor(R.attr.mainBackgroundColor)

    init {
        paint.color = background
    }

    /**
     * The base label is drawn first, then a rectangle of textWidth on each side of position[0] is
     * drawn from the content top down by textHeight plus buffer / lineHeight. The label is then
     * drawn again, left-aligned, at position[0] + lineWidth + xOffset. The LEFT alignment set here
     * stays on the shared paint.
     */
    override fun renderLimitLineLabel(c: Canvas, limitLine: LimitLine, position: FloatArray?, yOffset: Float) {
        super.renderLimitLineLabel(c, limitLine, position, yOffset)
        val xOffset = limitLine.lineWidth + limitLine.xOffset
        val textHeight = Utils.calcTextHeight(mLimitLinePaint, limitLine.label)
        mLimitLinePaint.textAlign = Paint.Align.LEFT
        val textWidth = mLimitLinePaint.measureText(limitLine.label) / widthBuffer

        requireNotNull(position)
        c.drawRect(RectF(position[0] - textWidth,
            mViewPortHandler.contentTop(),
            position[0] + textWidth,
            mViewPortHandler.contentTop() + textHeight + buffer / lineHeight),
            paint)
        c.drawText(limitLine.label, position[0] + xOffset,
                mViewPortHandler.contentTop() + yOffset + textHeight, mLimitLinePaint)
    }

    override fun renderLimitLineLine(c: Canvas?, limitLine: LimitLine?, position: FloatArray?) {
        val pts = FloatArray(4)
        val limitPath = Path()
        requireNotNull(position)
        pts[0] = position[0]
        // The path begins buffer pixels below the content top rather than at it.
        pts[1] = mViewPortHandler.contentTop() + buffer
        pts[2] = position[0]
        pts[3] = mViewPortHandler.contentBottom()

        limitPath.reset()
        limitPath.moveTo(pts[0], pts[1])
        limitPath.lineTo(pts[2], pts[3])

        // The paint is shared with label drawing, so style, colour, width and dash effect are set
        // again on every call.
        mLimitLinePaint.style = Paint.Style.STROKE
        requireNotNull(limitLine)
        mLimitLinePaint.color = limitLine.lineColor
        mLimitLinePaint.strokeWidth = limitLine.lineWidth
        mLimitLinePaint.pathEffect = limitLine.dashPathEffect

        requireNotNull(c)
        c.drawPath(limitPath, mLimitLinePaint)
    }

    private fun Context.getFloatDimen(@DimenRes id: Int): Float {
        val resValue = TypedValue()
        resources.getValue(id, resValue, true)
        return resValue.float
    }
}
