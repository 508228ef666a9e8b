/*
 * Replaces a text range with a square icon sized to the line's font metrics. getSize stores its
 * result in iconWidth, and draw later reads that field. So draw always uses the size from the most
 * recent measurement.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.renderer.nativerenderer.R

class InlineSmartCardIconSpan(context: Context, private val icon: Drawable) : ReplacementSpan() {

    private val iconPadding: Int = context.getDimenPixels(R.dimen.inline_card_icon_padding)
    private val defaultIconWidth: Int = context.getDimenPixels(R.dimen.inline_card_icon_width)
    /**
     * Starts at the dimension default, so draw still has a size if getSize was never called with
     * font metrics.
     */
    private var iconWidth = defaultIconWidth

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Example: x=10, padding=4, y=50 and width=20 give bounds (18, 34, 38, 54), so the icon
        // sits 4px below the baseline.
        val actualX = (x + (iconPadding * 2)).toInt()
        val actualY = y + iconPadding

        icon.bounds = Rect(actualX, actualY - iconWidth, actualX + iconWidth, actualY)
        icon.draw(canvas)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let {
            // Example: ascent -30, descent 8 and padding 4 give 38-8=30, which is never smaller
            // than the default.
            iconWidth = (fm.descent - fm.ascent - (iconPadding * 2)).coerceAtLeast(defaultIconWidth)
        }
        // draw shifts the icon by two paddings, so the icon's right edge lines up with the end of
        // this advance.
        return iconWidth + iconPadding * 2
    }
}
