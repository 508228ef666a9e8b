/*
 * Replaces a span of text with the same text drawn inside a filled rounded rectangle, using its
 * own background and text colors. getSize reserves the text width plus padding and margin on both
 * sides. draw shrinks the paint's text size, fills and outlines the rectangle, then draws the text
 * on top. Colors and dimensions are resolved lazily from resources through delegates, and one
 * RectF is reused for every draw.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import androidx.annotation.ColorRes

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor

internal class RectangularSpan(
    context: Context,
    @ColorRes bgColorRes: Int,
    @ColorRes textColorRes: Int
) : ReplacementSpan() {

    private val bgColor by colorFor(context, bgColorRes)

    private val textColor by colorFor(context, textColorRes)

    /**
     * Padding around the text to make sure it doesn't touch the border
     */
    private val padding by dimenFor(context, R.dimen.rectangular_span_padding)

    /**
     * Margin between rectangle and text
     */
    private val margin by dimenFor(context, R.dimen.rectangular_span_margin)

    /**
     * Using a base of 1 returns the raw ratio, which draw multiplies by the text height to get the
     * corner radius.
     */
    private val cornerRadius = context.resources
        .getFraction(R.fraction.rectangular_span_corner_radius_ratio, 1, 1)

    /**
     * Reused and overwritten on each draw, so no rectangle is allocated per frame.
     */
    private val bgRect = RectF()

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Ensure the padding is applied both left and right
        if (fm != null) {
            // Fills fm from the paint so the replaced span keeps the line height of the
            // surrounding text.
            fm.leading = 0
            paint.getFontMetricsInt(fm)
        }
        // For example, padding 4, margin 2 and text width 40 give 4 + 40 + 4 + 2 + 2 = 52 pixels
        // reserved.
        return Math.round(padding + paint.measureText(text, start, end) + padding + margin + margin)
    }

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
        // Metrics are read before the size is reduced, so the rectangle height follows the
        // full-size text while the width below uses the reduced size.
        val fontMetrics = paint.fontMetrics.apply { leading = 0f }
        // The paint is shared with the caller, so this change stays on it; for example, size 20
        // becomes 17.
        paint.textSize = (paint.textSize * TEXT_SIZE_PERCENTAGE).toFloat()
        // For example, ascent -15, descent 5 and ratio 0.25 give a radius of 5.
        val radius = (fontMetrics.descent - fontMetrics.ascent) * cornerRadius
        val width = paint.measureText(text, start, end)

        bgRect.set(
            x + margin,
            y + fontMetrics.ascent,
            x + width + (2 * padding),
            y + fontMetrics.descent
        )
        paint.apply {
            color = bgColor
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(bgRect, radius, radius, paint)
        // The stroke, in the same color and a quarter of the padding wide (padding 8 gives 2),
        // widens the fill's edge by half the stroke on each side.
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = padding / WIDTH_DIVIDER
            color = bgColor
        }
        canvas.drawRoundRect(bgRect, radius, radius, paint)
        paint.apply {
            style = Paint.Style.FILL
            color = textColor
        }
        // Text starts after the left padding plus half the margin, on the span's baseline y.
        canvas.drawText(
            text,
            start,
            end,
            x + padding + (margin / 2) - fontMetrics.leading,
            y.toFloat(),
            paint
        )
    }
}
