/*
 * Paints the backdrop of a code block one line at a time: a line-number gutter on the left and the
 * main background to its right, both from drawables. The gutter width comes from
 * getLineNumberPadding for numberLines. Before Android Q, the earliestLineEnd field tracks line
 * ends across calls.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.renderer.core.render.getPlatePadding
import com.atlassian.mobilekit.renderer.nativerenderer.R

class CodeBlockSpan private constructor(
    private val context: Context?,
    private val background: Drawable?,
    private val lineNumberBackground: Drawable?,
    private val numberLines: Int
) : LineBackgroundSpan {

    constructor(context: Context, numberLines: Int) : this(
        context,
        context.getDrawable(R.drawable.code_block_bg),
        context.getDrawable(R.drawable.code_linenumbers_bg),
        numberLines
    )

    /**
     * Smallest line end seen so far; it starts at the maximum so that the first line always
     * qualifies.
     */
    private var earliestLineEnd: Int = Integer.MAX_VALUE

    override fun drawBackground(
        c: Canvas, p: Paint, left: Int, right: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNo: Int
    ) {
        var top = top

        // Before Android Q, extend the top upwards when this line may cover a skipped one
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            end <= earliestLineEnd
        ) {
            earliestLineEnd = end
            // Raises the top by this line's height only when the block started before this line,
            // so a top of 100 and a bottom of 140 become a top of 60.
            if ((text as Spanned).getSpanStart(this) < start) {
                top -= (bottom - top)
            }
        }
        var lineLeft = left
        // True when the span ends before this line's last character.
        val lastLine = (text as Spanned).getSpanEnd(this) <= (end - 1)
        (text.getSpans(start, end, LeadingMarginSpan::class.java))
            .forEach {
                // The leading margins of every span on the line shift the backdrop right, for
                // example by a block quote's stripe and padding.
                lineLeft += it.getLeadingMargin(lineNo == 0)
            }
        val spanStart = text.getSpanStart(this)
        if (spanStart > start) {
            // When the block starts partway through the line, the width of the text before it is
            // skipped too.
            lineLeft += p.measureText(text.toString(), start, spanStart).toInt()
        }
        val bottomEdge =
            if (lastLine) {
                bottom - (context?.let { getPlatePadding(it) } ?: 0)
            } else {
                // Lines that are not the last extend past their bottom by the corner radius, so no
                // rounded corners show between lines.
                bottom + context.getDimenPixels(R.dimen.code_block_corner_radius)
            }

        val lineNumberPadding = context.getLineNumberPadding(numberLines)

        background?.let {
            // With lineLeft 24 and a gutter of 40, the background spans from 64 to right and the
            // gutter from 24 to 64.
            it.bounds = Rect(lineLeft + lineNumberPadding, top, right, bottomEdge)
            it.draw(c)
        }

        lineNumberBackground?.let {
            it.bounds = Rect(lineLeft, top, lineLeft + lineNumberPadding, bottomEdge)
            it.draw(c)
        }
    }
}
