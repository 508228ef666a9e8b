/*
 * Draws a span of text as a rounded chip, a filled rounded rectangle behind the text, using theme
 * colours that differ when the token is selected. Colours, padding, margin and the corner ratio
 * are resolved once from the given context at construction. getSize reports the width the layout
 * must reserve: the text width plus padding and margin on both sides. draw then paints the
 * background, its outline and the text inside that space.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.NoCopySpan
import android.text.style.ReplacementSpan

import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor

import kotlin.math.roundToInt

import com.atlassian.android.jira.core.base.R as BaseR

class BaseTokenStyle(
    context: Context,
    override val isSelected: Boolean
) : ReplacementSpan(), NoCopySpan, TokenStyle {

    private val resources: Resources
    private val bgColor: Int
    private val bgColorSelected: Int
    private val textColor: Int
    private val textColorSelected: Int
    private val padding: Float
    private val margin: Float
    private val cornerRadius: Float
    /**
     * One rectangle reused by every draw call, so no new rectangle is allocated per draw.
     */
    private val bgRect: RectF = RectF()

    init {
        this.resources = context.resources
        this.bgColor = context.getThemeColor(R.attr.colorNeutralContainer)
        this.bgColorSelected = context.getThemeColor(R.attr.colorInformation)
        this.textColor = context.getThemeColor(R.attr.colorOnNeutralContainer)
        this.textColorSelected = context.getThemeColor(R.attr.colorOnInformation)
        this.padding =
            resources.getDimensionPixelSize(BaseR.dimen.field_view_label_value_padding).toFloat()
        this.margin =
            resources.getDimensionPixelSize(BaseR.dimen.field_view_label_value_margin).toFloat()
        // A ratio of line height, not a pixel size; getCornerRadius multiplies it by the
        // ascent-to-descent height.
        this.cornerRadius =
            resources.getFraction(BaseR.fraction.field_view_label_corner_radius_ratio, 1, 1)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is null when only the width is asked for. Otherwise the paint's own metrics are
        // reported with the leading cleared after them, so tokens don't add extra line spacing.
        if (fm != null) {
            paint.getFontMetricsInt(fm)
            fm.leading = 0
        }
        // Example: text 40px wide with padding 8 and margin 4 gives 40 + 2 * (8 + 4) = 64px.
        return measureText(paint, text, start, end).roundToInt()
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
        // Leading is set to zero to match getSize, so the chip spans only ascent to descent around
        // the baseline y.
        val fm = paint.fontMetrics
        fm.leading = 0.toFloat()
        val cornerRadius = getCornerRadius(fm)
        val tokenWidth = paint.measureText(text, start, end)

        // The chip starts after the left margin and extends one padding past each side of the
        // text. With the right margin left empty, the span covers exactly the width getSize
        // reported.
        bgRect.set(
            x + margin,
            y + fm.ascent,
            x + margin + tokenWidth + 2 * padding,
            y + fm.descent
        )

        paint.color = if (isSelected) bgColorSelected else bgColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint)

        // Draw stroke
        paint.style = Paint.Style.STROKE
        // The stroke is a quarter of the padding wide and drawn in the fill colour, so it widens
        // the chip's edge outward by half that width.
        paint.strokeWidth = padding / 4
        paint.color = if (isSelected) bgColorSelected else bgColor
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint)

        // Draw text
        paint.style = Paint.Style.FILL
        paint.color = if (isSelected) textColorSelected else textColor
        // Text starts after the margin and the left padding, on the baseline y.
        canvas.drawText(text, start, end, x + padding + margin - fm.leading, y.toFloat(), paint)
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end) + 2 * (padding + margin)
    }

    private fun getCornerRadius(fm: Paint.FontMetrics): Float {
        // Example: ascent -20, descent 5 and a ratio of 0.5 give a radius of 12.5.
        return (fm.descent - fm.ascent) * cornerRadius
    }
}
