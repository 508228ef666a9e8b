/*
 * Draws displayText inside a filled, dashed, rounded box, whatever text the span covers. getSize
 * reserves room from the measured text plus padding. draw places the box within the line bounds
 * and then draws the text. drawBackground paints the fill and then the dashed outline, and
 * TableCellSpan reuses it for its placeholder at any rectangle.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R

/**
 * Width is measured from displayText, and draw renders displayText as well.
 */
internal class UnsupportedContentSpan(context: Context, private val displayText: String) : ReplacementSpan() {
    private val padding: Float = context.resources.getDimensionPixelSize(R.dimen.unsupported_padding).toFloat()
    private val radius: Float = context.resources.getDimensionPixelSize(R.dimen.unsupported_radius).toFloat()

    private val rectangleStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.unsupported_stroke).toFloat()
        // Alternating 10-pixel dashes and gaps with no phase offset.
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        color = context.getColorFromAttributes(R.attr.rendererCoreUnsupportedContentDashedLine)
    }

    private val rectangleBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColorFromAttributes(R.attr.rendererCoreDateBackground)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // measureWidth already includes two paddings, so text 50 wide with padding 4 reserves 66.
        return (measureWidth(paint) + 2 * padding).toInt()
    }

    private fun measureWidth(paint: Paint) = paint.measureText(displayText) + 2 * padding

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The box spans ascent to descent plus padding, clamped to the line's top and bottom, from
        // x + padding for measureWidth; the text starts one padding further in, at x + 2 *
        // padding.
        val metrics = paint.fontMetrics
        drawBackground(
            canvas = canvas,
            rect = RectF(
                x + padding,
                Math.max(y + metrics.ascent - padding, top.toFloat()),
                x + measureWidth(paint) + padding,
                Math.min(y + metrics.descent + padding, bottom.toFloat())
            )
        )
        canvas.drawText(
            displayText,
            0,
            displayText.length,
            x + 2 * padding,
            y.toFloat(),
            paint
        )
    }

    fun drawBackground(canvas: Canvas, rect: RectF) {
        // The fill goes first so the dashed stroke stays visible on top.
        canvas.drawRoundRect(rect, radius, radius, rectangleBackgroundPaint)
        canvas.drawRoundRect(rect, radius, radius, rectangleStrokePaint)
    }
}
