/*
 * Draws the text it covers as one rounded lozenge inside a line of text. getSize reserves the
 * text's width plus padding on both sides and fills in the font metrics, so the line is sized for
 * the configured typeface. draw then trims the text to the room left on the canvas, fills the
 * rounded rectangle in the normal or pressed background, strokes a border when one is set and
 * draws the text on top. isPressed is set from outside, and subclasses decide what onClick does.
 */
package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.View

/**
 * Draws the text it covers as a lozenge: a rounded rectangle filled, bordered and lettered in the
 * colours of its [LozengeConfig]. A lozenge wider than the room left on the line is truncated as
 * the config says.
 */
abstract class LozengeSpan(
    private val context: Context,
    private val config: LozengeConfig,
) : ReplacementSpan() {

    /**
     * Read on every draw to choose the pressed background, so a change shows only once the text is
     * redrawn.
     */
    var isPressed: Boolean = false

    abstract fun onClick(widget: View)

    /**
     * Works on a copy so that the typeface and the style and colour changes made in draw do not
     * carry over into the paint the layout passes in.
     */
    private fun textPaint(paint: Paint) = TextPaint(paint).apply { typeface = config.typeface() }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textPaint = textPaint(paint)
        if (fm != null) {
            // Filling fm with this paint's metrics makes the line tall enough for the configured
            // typeface.
            textPaint.getFontMetricsInt(fm)
        }
        val padding = config.getPaddingPx(context)
        // Example: 40 px of text with 8 px padding reserves 40 + 16 = 56 px, and any fraction is
        // dropped by toInt.
        return (textPaint.measureText(text ?: "", start, end) + 2 * padding).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val textPaint = textPaint(paint)
        val padding = config.getPaddingPx(context)
        // The text gets the canvas width to the right of x minus both paddings; getSize reserved
        // the full width, so a truncated lozenge ends up narrower than the space it reserved.
        val content = truncate(text?.subSequence(start, end) ?: "", textPaint, canvas.width - x - 2 * padding)
        val rect = RectF(x, top.toFloat(), x + textPaint.measureText(content, 0, content.length) + 2 * padding, bottom.toFloat())
        // Example: a rectangle 20 px high with a ratio of 0.5 and a factor of 1 gets 10 px
        // corners, which makes its ends fully round.
        val radius = rect.height() * config.radiusRatio() * config.effectiveRadiusFactor()

        textPaint.style = Paint.Style.FILL
        textPaint.color = if (isPressed) config.getBackgroundPressedColor(context) else config.getBackgroundColor(context)
        canvas.drawRoundRect(rect, radius, radius, textPaint)

        val borderColor = config.getBorderColor(context)
        // A border colour of 0, fully transparent, means no border is drawn at all.
        if (borderColor != 0) {
            textPaint.style = Paint.Style.STROKE
            textPaint.color = borderColor
            canvas.drawRoundRect(rect, radius, radius, textPaint)
            // Switched back to FILL so the text drawn next is solid rather than outlined.
            textPaint.style = Paint.Style.FILL
        }

        textPaint.color = config.getTextColor(context)
        // The text starts one padding in from the lozenge's left edge, on the baseline y supplied
        // by the layout.
        canvas.drawText(content, 0, content.length, x + padding, y.toFloat(), textPaint)
    }

    private fun truncate(text: CharSequence, paint: TextPaint, available: Float): CharSequence {
        val where = when (config.truncationBehaviour()) {
            LozengeConfig.TruncationBehaviour.NONE -> return text
            LozengeConfig.TruncationBehaviour.START -> TextUtils.TruncateAt.START
            LozengeConfig.TruncationBehaviour.MIDDLE -> TextUtils.TruncateAt.MIDDLE
            LozengeConfig.TruncationBehaviour.END -> TextUtils.TruncateAt.END
        }
        // Text that already fits is returned unchanged, and so is any text when there is no room
        // left (0 or less), since nothing can be ellipsized into it.
        if (available <= 0 || paint.measureText(text, 0, text.length) <= available) return text
        return TextUtils.ellipsize(text, paint, available, where)
    }
}
