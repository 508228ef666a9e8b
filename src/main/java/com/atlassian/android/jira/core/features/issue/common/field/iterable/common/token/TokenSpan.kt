/*
 * A ReplacementSpan that draws its text as a rounded, padded chip in theme colours, with other
 * colours while isSelected is set. getSize reports the text width plus padding and margin on each
 * side. draw fills and outlines a rounded rectangle that starts one margin in and spans the font
 * height, then draws the text inside the padding. Colours, dimensions and the corner ratio are
 * read once from the context at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor
import kotlin.math.roundToInt

/**
 * Span for an autocomplete item.
 */
internal class TokenSpan(context: Context) : ReplacementSpan(), Selectable {
    /**
     * Only draw reads this flag; changing it does not change the measured size.
     */
    override var isSelected: Boolean = false

    private val resources: Resources = context.resources

    private val bgColor: Int
    private val bgColorSelected: Int
    private val textColor: Int
    private val textColorSelected: Int

    private val padding: Float
    private val margin: Float

    private val cornerRadius: Float

    private val bgRect: RectF

    init {
        bgColor = getThemeColor(context, R.attr.colorNeutralContainer)
        bgColorSelected = getThemeColor(context, R.attr.colorInformation)
        textColor = getThemeColor(context, R.attr.colorOnNeutralContainer)
        textColorSelected = getThemeColor(context, R.attr.colorOnInformation)

        padding = resources.getDimensionPixelSize(
            com.atlassian.android.jira.core.base.R.dimen.field_view_label_value_padding).toFloat()
        margin = resources.getDimensionPixelSize(
            com.atlassian.android.jira.core.base.R.dimen.field_view_label_value_margin).toFloat()

        // With both bases 1, getFraction yields the plain ratio, which getCornerRadius scales by
        // the text height.
        cornerRadius = resources.getFraction(
            com.atlassian.android.jira.core.base.R.fraction.field_view_label_corner_radius_ratio,
            1, 1)

        // Reused by every draw call instead of allocating a rectangle each time.
        bgRect = RectF()
    }


    /**
     * Example: text width 50, padding 8 and margin 4 give 50 + (8 + 4) * 2 = 74 pixels.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Leading is cleared after filling the metrics so tokens don't add extra line spacing.
        fm?.run {
            paint.getFontMetricsInt(this)
            leading = 0
        }
        return measureText(paint, text, start, end).roundToInt()
    }

    /**
     * Measures the size of the entire span.
     */
    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end) + (padding + margin) * 2
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fontMetrics = paint.fontMetrics.apply {
            leading = 0f
        }

        val radius = getCornerRadius(fontMetrics)

        val textWidth = paint.measureText(text, start, end)
        val rectF = bgRect
        // With the same numbers and x = 0, the rectangle runs from 4 to 70, leaving a 4 pixel
        // margin on each side of the 74 pixel span. Vertically it covers ascent to descent around
        // the baseline y.
        rectF.set(x + margin, y + fontMetrics.ascent, x + margin + textWidth + padding * 2, y + fontMetrics.descent)

        paint.color = if (isSelected) bgColorSelected else bgColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(bgRect, radius, radius, paint)

        // Outline
        paint.style = Paint.Style.STROKE
        // The outline uses the fill colour and a width of a quarter of the padding (2 for padding
        // 8), which widens the filled shape by half the stroke on each edge.
        paint.strokeWidth = padding / 4
        paint.color = if (isSelected) bgColorSelected else bgColor
        canvas.drawRoundRect(bgRect, radius, radius, paint)

        paint.style = Paint.Style.FILL
        paint.color = if (isSelected) textColorSelected else textColor
        // Leading was zeroed above, so the text starts exactly at x + margin + padding on the
        // baseline y.
        canvas.drawText(text, start, end, x + padding + margin - fontMetrics.leading, y.toFloat(), paint)
    }

    /**
     * Example: a ratio of 0.5 with ascent -20 and descent 5 gives 0.5 * 25 = 12.5.
     */
    private fun getCornerRadius(fm: Paint.FontMetrics): Float = cornerRadius * (fm.descent - fm.ascent)
}
