/*
 * Renders inline code as monospace text shrunk to 0.86 of its size, with rounded backgrounds drawn
 * through a BackgroundDrawHelper. The line callback does not draw each line as it is reported. It
 * stores each line's geometry in blocks and, once the span's last line arrives, draws them all in
 * order and empties the list. When a PlateSpan covers that last line, nothing is drawn there, and
 * the stored lines stay until the three-argument drawBackground is called. appendMarks adds the
 * code mark to a text builder.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.renderer.core.HasBackgroundSpan
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.min

class CodeMarkSpan(context: Context) :
    TypefaceSpan("monospace"),
    LineBackgroundSpan,
    MarkSpan,
    HasBackgroundSpan {
    private val backgroundDrawHelper = BackgroundDrawHelper(
        context,
        context.getDimenPixels(R.dimen.code_mark_corner_radius),
        context.getColorFromAttributes(R.attr.editorCoreCodeblockBackground)
    )

    /**
     * This span is never attached to the text; it only scales the paint in the draw and measure
     * callbacks below.
     */
    private val relativeSizeSpan = RelativeSizeSpan(0.86f)

    private data class Position(
        val left: Int,
        val right: Int,
        val top: Int,
        val baseline: Int,
        val bottom: Int,
        val start: Int,
        val end: Int,
        val spanStart: Int,
        val spanEnd: Int,
        val lineNo: Int
    )

    private val blocks: MutableList<Position> = mutableListOf()

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNo: Int
    ) {
        val spanned = text as Spanned
        val spanEnd = spanned.getSpanEnd(this)
        val spanStart = spanned.getSpanStart(this)
        val fixedSpanEnd = min(spanEnd, end)

        val fixedLineNo = when {
            lineNo > 0 && spanStart == start -> 0
            else -> lineNo
        }

        // Lines are collected and drawn together once the span's last line is reached
        blocks.add(
            Position(
                left = left,
                right = right,
                top = top,
                baseline = baseline,
                bottom = bottom,
                start = start,
                end = end,
                spanStart = spanStart,
                spanEnd = spanEnd,
                lineNo = fixedLineNo
            )
        )

        if (isTheLastLineForSpan(spanned, spanEnd, fixedSpanEnd)) {
            val plateSpans = spanned.getSpans(start, end, PlateSpan::class.java)
            if (plateSpans.isEmpty()) {
                drawBackground(c, p, text)
            }
        }
    }

    override fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence) {
        blocks.forEach {
            backgroundDrawHelper.drawBackground(
                canvas = canvas,
                paint = paint,
                left = it.left,
                right = it.right,
                top = it.top,
                baseline = it.baseline,
                bottom = it.bottom,
                text = text,
                start = it.start,
                end = it.end,
                spanStart = it.spanStart,
                spanEnd = it.spanEnd,
                lineNo = it.lineNo
            )
        }
        // Clearing lets the same span instance collect the next pass's lines from scratch.
        blocks.clear()
    }

    /**
     * Returns true exactly when the span ends at or before this line's end: with a line end of 30,
     * a span end of 25 gives true and a span end of 40 gives false.
     */
    private fun isTheLastLineForSpan(spanned: Spanned, spanEnd: Int, fixedSpanEnd: Int): Boolean {
        if (spanEnd == fixedSpanEnd) return true
        if (spanEnd > fixedSpanEnd) return false
        for (i in spanEnd until fixedSpanEnd) {
            if (spanned[i] != '\n') return false
        }
        return true
    }

    override fun updateDrawState(ds: TextPaint) {
        // Applies the monospace typeface first and then the size change, both when drawing and
        // when measuring.
        super.updateDrawState(ds)
        relativeSizeSpan.updateDrawState(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        super.updateMeasureState(paint)
        relativeSizeSpan.updateMeasureState(paint)
    }

    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.CODE)
    }
}
