/*
 * Replaces a text range with its line number, drawn centred in a theme colour. Its width and
 * drawing offset come from context extensions that depend only on numLines.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R

class LineNumberSpan(
    private val context: Context?,
    private val line: Int,
    private val numLines: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The replaced text is ignored, so every span built with the same context and numLines has
        // the same width.
        return context.getTextPadding(numLines)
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
        paint: Paint
    ) {
        val linePadding = context.getLineNumberPadding(numLines)
        // With a null context, the paint keeps whatever colour it already had.
        paint.color = context?.getColorFromAttributes(R.attr.contentCoreTextMetadata3) ?: paint.color
        paint.textAlign = Paint.Align.CENTER

        // With CENTER alignment, x + linePadding/2 is the horizontal midpoint of the digits.
        canvas.drawText(line.toString(), x + linePadding / 2, y.toFloat(), paint)
    }
}
