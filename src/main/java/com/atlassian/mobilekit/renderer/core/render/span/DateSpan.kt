/*
 * Replaces a date range in text with a rounded pill that shows the text in date colors, using the
 * overdue colors when isOverdue is set. Tapping the span shows fullDateText in a toast.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.Toast
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.infrastructure.html.span.ClickableSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class DateSpan(
    context: Context,
    isOverdue: Boolean,
    private val displayText: String,
    private val fullDateText: String
) : ReplacementSpan(), ClickableSpan {

    private val padding = context.resources.getDimensionPixelSize(R.dimen.date_padding_small).toFloat()
    private val backgroundRectRadius = padding
    private val backgroundColor =
        context.getColorFromAttributes(
            if (isOverdue) R.attr.rendererCoreDateOverdueBackground else R.attr.rendererCoreDateBackground
        )
    private val dateTextColor =
        context.getColorFromAttributes(
            if (isOverdue) R.attr.rendererCoreDateOverdueTextColor else R.attr.contentCoreTextBody
        )

    /**
     * Reserves the text width plus four paddings, since measureWidth already includes two: with
     * padding 4 and text 50 px wide, the span takes 66 px.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (measureWidth(paint) + 2 * padding).toInt()

    private fun measureWidth(paint: Paint) = (paint.measureText(displayText) + 2 * padding).toInt()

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
        val fontMetrics = paint.fontMetrics
        val ascent = fontMetrics.ascent
        val descent = fontMetrics.descent

        val existingColor = paint.color
        paint.color = backgroundColor

        // The pill leaves one padding free on each side: in the same example it runs from x+4 to
        // x+62, and the text starts at x+8.
        val left = x + padding
        val baseline = y.toFloat()
        val right = x + measureWidth(paint) + padding
        // Ascent is negative, so the pill reaches from the top of the font's ascent to the bottom
        // of its descent around the baseline.
        canvas.drawRoundRect(
            left, baseline + ascent,
            right, baseline + descent,
            backgroundRectRadius, backgroundRectRadius, paint
        )

        paint.color = dateTextColor
        canvas.drawText(
            text, start, end,
            x + 2 * padding,
            y.toFloat(), paint
        )

        // Restores the shared paint's color for any text drawn after this span.
        paint.color = existingColor
    }

    override fun onClick(widget: View) {
        Toast.makeText(widget.context, fullDateText, Toast.LENGTH_SHORT).show()
    }
}
