/*
 * Draws a tooltip background: a filled rounded rectangle inset by padding inside the bounds, plus
 * an arrow on the side given by position, both painted with one anti-aliased fill paint. draw
 * sizes the body from the bounds, capped at maxWidth, then reads tooltipArrow, which rebuilds a
 * shared Path from the baseline, peak and start helpers and the arrow skew. The body rectangle and
 * the path are reused between draws instead of being allocated each frame. An unsupported position
 * fails only when the arrow is built during draw.
 */
package com.atlassian.android.jira.core.features.discovery.presentation

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor

/**
 * A Drawable for a tooltips background. This tooltip body is drawn as a rounded rectangle and is anchored on one side
 * by an arrow. The [position] parameter determines in which [Tooltip.Position] the tooltip is drawn.
 *
 *      +-----------------------------+
 *      |   This is the tooltip body  |
 *      +---------^-------------------+
 *                LOOK, IT'S A TRIANGLE!
 *
 * Values for padding and arrow sizes are derived from dimension resources.
 *
 */
internal open class TooltipBgDrawable(src: View, bgColour: Int, private val position: Tooltip.Position, private val maxWidth: Int = src.width) : Drawable() {

    /**
     * CORNER_RADIUS_DEGREES is passed as both the x and y radius of drawRoundRect, so it works as
     * a radius in pixels. OVERLAP_AMOUNT moves the arrow's base one pixel inside the body's edge,
     * so the two shapes overlap instead of meeting on a shared line.
     */
    companion object {
        /** Corner radius of the tooltip body */
        const val CORNER_RADIUS_DEGREES = 20f

        /** Offset of the arrow baseline from the padded edge of the bounds */
        const val OVERLAP_AMOUNT = 1
    }

    /* styling */
    protected val padding by dimenFor(src, R.dimen.tooltip_bg_padding)
    /**
     * Extra body inset used only along the edge that carries the arrow: left and right for top or
     * bottom arrows, top and bottom for side arrows.
     */
    protected val overlap by dimenFor(src, R.dimen.tooltip_bg_overlap)
    protected val arrowWidth by dimenFor(src, R.dimen.tooltip_bg_arrow_width)
    protected val arrowInset by dimenFor(src, R.dimen.tooltip_bg_arrow_inset)

    /* drawing */
    private val paint: Paint = Paint()
    private val tooltipBody = RectF()

    /**
     * Reset and rebuilt on every read of tooltipArrow, so each read returns this same instance and
     * overwrites the previous shape.
     */
    private val path = Path()

    init {
        paint.apply {
            color = bgColour
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * Fraction of arrowWidth, measured from arrowStart, where the tip sits: 1 over the far end of
     * the base, 0 over the near end, 0.5 in the middle.
     */
    private val arrowSkew: Float
        get() = when {
            position.isAlignedLeft || position.isAlignedTop -> 1f
            position.isAlignedRight || position.isAlignedBottom -> 0f
            else -> 0.5f
        }

    /**
     * Both base points lie on the baseline, arrowWidth apart, and both cubic control points sit at
     * the peak, so at t=0.5 the curve reaches three quarters of the way from the base midpoint to
     * the peak. close() adds the straight base, and going through Point truncates every coordinate
     * to whole pixels.
     */
    protected open val tooltipArrow: Path
        get() {
            val baselinePosition = getBaselinePosition()
            val arrowPeakPosition = getArrowPeakPosition()

            // Example with left alignment, extent 300, arrowWidth 20 and arrowInset 10: start 270,
            // tip 290 at skew 1, end 290.
            val arrowStart = if (isTipVertical) getArrowStart(bounds.width().toFloat()) else getArrowStart(bounds.height().toFloat())

            val arrowTipControl = if (isTipVertical) Point((arrowStart + arrowWidth * arrowSkew).toInt(), arrowPeakPosition.toInt()) else Point(arrowPeakPosition.toInt(), (arrowStart + arrowWidth * arrowSkew).toInt())

            val arrowStartPoint = if (isTipVertical) Point(arrowStart.toInt(), baselinePosition.toInt()) else Point(baselinePosition.toInt(), arrowStart.toInt())
            val arrowEndPoint = if (isTipVertical) Point((arrowStart + arrowWidth).toInt(), baselinePosition.toInt()) else Point(baselinePosition.toInt(), (arrowStart + arrowWidth).toInt())

            path.run {
                reset()
                moveTo(arrowStartPoint.x.toFloat(), arrowStartPoint.y.toFloat())
                cubicTo(arrowTipControl.x.toFloat(), arrowTipControl.y.toFloat(), arrowTipControl.x.toFloat(), arrowTipControl.y.toFloat(), arrowEndPoint.x.toFloat(), arrowEndPoint.y.toFloat()) //use lineTo if you don't want a nice pointy arrow
                close()
            }

            // draw narrows the body to maxWidth starting from the left edge, so a left-side arrow
            // computed against the full width is shifted back by the excess: bounds 400 wide with
            // maxWidth 300 moves it 100 pixels left.
            if (bounds.width() > maxWidth && position.isLeft) {
                path.offset(-(bounds.width() - maxWidth).toFloat(), 0f)
            }

            return path
        }

    /**
     * Positions are tested top, bottom, left, right in that order; the base sits padding plus
     * OVERLAP_AMOUNT in from the arrow's side.
     */
    private fun getBaselinePosition(): Float =
            when {
                position.isTop -> bounds.height() - padding - OVERLAP_AMOUNT
                position.isBottom -> padding + OVERLAP_AMOUNT
                position.isLeft -> bounds.width() - padding - OVERLAP_AMOUNT
                position.isRight -> padding + OVERLAP_AMOUNT
                else -> throw IllegalArgumentException("Invalid position for tooltip background")
            }

    private fun getArrowPeakPosition(): Float =
            when {
                position.isTop -> bounds.height().toFloat()
                position.isBottom -> 0f
                position.isLeft -> bounds.width().toFloat()
                position.isRight -> 0f
                else -> throw IllegalArgumentException("Invalid position for tooltip background")
            }

    /**
     * With extent 300 and arrowWidth 20, the centred case gives 140. Left or top alignment
     * measures from the far end, right or bottom from the near end.
     */
    private fun getArrowStart(extent: Float): Float =
            when {
                position.isAlignedLeft || position.isAlignedTop -> extent - arrowWidth - arrowInset
                position.isAlignedRight || position.isAlignedBottom -> arrowInset
                else -> (extent / 2) - (arrowWidth / 2) //default to arrow center
            }

    private val isTipVertical: Boolean
        get() = position.isTop || position.isBottom

    /**
     * Example: bounds 400 by 100, maxWidth 300, padding 8, overlap 4 and a top arrow give a body
     * with left 12, top 8, right 288 and bottom 92.
     */
    override fun draw(canvas: Canvas) {
        //draw tooltip body
        val width = Math.min(bounds.width(), maxWidth)

        if (isTipVertical) {
            tooltipBody.set(padding + overlap, padding, width - (padding + overlap), bounds.height() - padding)
        } else {
            tooltipBody.set(padding, padding + overlap, width - padding, bounds.height() - (padding + overlap))
        }

        canvas.drawRoundRect(tooltipBody, CORNER_RADIUS_DEGREES, CORNER_RADIUS_DEGREES, paint)

        //draw pointy arrow on the side indicated
        canvas.drawPath(tooltipArrow, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
