/*
 * Draws a rounded background rectangle behind the part of one laid-out line that a span covers,
 * sized around the text baseline and scaled by the first RelativeSizeSpan found in the text. Each
 * call copies the caller's paint into a reusable TextPaint, lays out just the current line with a
 * StaticLayout to find the span's horizontal edges, and then draws in the background color. Before
 * Android Q, drawBackground may first call drawMissingLine, which lays out the whole text to
 * rebuild the geometry of the line just above and calls drawBackground again for it. The fields
 * missingDrawingLine and shouldDrawMissingLine carry that recovery state from one call to the
 * next.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorInt
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.renderer.nativerenderer.R

class BackgroundDrawHelper(
    context: Context,
    private val cornerRadius: Int,
    @ColorInt private val backgroundColor: Int
) {

    /**
     * Extra width added on each side of the span's text before the rectangle is clamped to the
     * line's left and right.
     */
    private val horizontalPadding = context.getDimenPixels(R.dimen.code_mark_horizontal_padding)

    private val paddingTop = context.getDimenPixels(R.dimen.code_mark_top).toFloat()
    private val paddingBottom = context.getDimenPixels(R.dimen.code_mark_bottom).toFloat()

    private val lineMargin = context.getDimenPixels(R.dimen.text_content_margin)
    private val baselineCorrection = context.dpToPx(2)
    private val backgroundBounds = RectF()
    private val textPaint = TextPaint()

    /**
     * Index of the last line drawn through drawMissingLine, where -1 means none yet; after that, a
     * line triggers another recovery only if it directly follows the recorded one.
     */
    private var missingDrawingLine = -1
    /**
     * Set to false as soon as any call has lineNo 0 and never set back, so missing-line recovery
     * stops for the rest of this helper's life.
     */
    private var shouldDrawMissingLine = true

    fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        spanStart: Int,
        spanEnd: Int,
        lineNo: Int
    ) {
        // Working on a copy leaves the caller's paint unchanged when the color is swapped for the
        // background color below.
        textPaint.set(paint)

        val spanned = text as Spanned

        // Only the first RelativeSizeSpan anywhere in the text counts; with none, the paddings are
        // used unscaled.
        val fontSizeCoefficient = spanned
            .getSpans(0, text.length, RelativeSizeSpan::class.java)
            .firstOrNull()
            ?.sizeChange ?: 1f

        // Before Android Q, draw the background of a preceding line that may have been skipped
        if (lineNo == 0) shouldDrawMissingLine = false
        if (shouldDrawMissingLine && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            drawMissingLine(canvas, right, text, start, spanStart, spanEnd, top, bottom, lineNo)
        }

        // Clips the span to this line: with start 10, end 30, spanStart 15 and spanEnd 22 the
        // rectangle covers offsets 15 to 22, while a span running past offset 30 stops at the line
        // end.
        val startIdx = if (spanStart > start) spanStart else start
        val endIdx = if (start + 1 <= spanEnd && spanEnd < end) spanEnd else end

        // Uses the same 1.4 spacing multiplier and no extra padding as the full-text layout in
        // drawMissingLine, so the two layouts place text alike.
        val layout = StaticLayout.Builder.obtain(
            text,
            start,
            end,
            textPaint,
            right - left
        ).setLineSpacing(0f, 1.4f)
            .setIncludePad(false)
            .build()

        val leftCorner =
            Math.max(layout.getPrimaryHorizontal(startIdx) - horizontalPadding, left.toFloat())
        val rightCorner =
            Math.min(layout.getPrimaryHorizontal(endIdx) + horizontalPadding, right.toFloat())

        // Height depends only on the baseline: with paddingTop 20 px and a size factor of 0.5, the
        // top edge sits 10 px above the baseline.
        backgroundBounds.set(
                leftCorner,
                baseline - paddingTop * fontSizeCoefficient,
                rightCorner,
                baseline + paddingBottom * fontSizeCoefficient
            )

        textPaint.color = backgroundColor

        canvas.drawRoundRect(
            backgroundBounds,
            cornerRadius.toFloat(), cornerRadius.toFloat(), textPaint
        )
    }

    private fun drawMissingLine(
        canvas: Canvas,
        right: Int,
        text: CharSequence,
        start: Int,
        spanStart: Int,
        spanEnd: Int,
        top: Int,
        bottom: Int,
        lineNo: Int
    ) {
        // Recovers a line when the span started on an earlier line and nothing has been recovered
        // yet, or when this line directly follows the line recovered last.
        if ((missingDrawingLine == -1 && start > spanStart)
            || lineNo == missingDrawingLine + 1
        ) {
            // The nested drawBackground receives this value as its lineNo, which fails both
            // conditions above, so the recursion stops after one extra line.
            missingDrawingLine = lineNo - 1

            val missingLineLayout = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                textPaint,
                right
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.4f)
                .setIncludePad(false)
                .build()

            // The top passed is estimated as one line height plus lineMargin above the current
            // top, and the baseline comes from the full layout, shifted down by
            // baselineCorrection.
            drawBackground(
                canvas,
                textPaint,
                missingLineLayout.getLineLeft(missingDrawingLine).toInt(),
                missingLineLayout.getLineRight(missingDrawingLine).toInt(),
                top - (bottom - top) - lineMargin,
                missingLineLayout.getLineBaseline(missingDrawingLine) + baselineCorrection,
                top,
                text,
                missingLineLayout.getLineStart(missingDrawingLine),
                missingLineLayout.getLineEnd(missingDrawingLine),
                spanStart,
                spanEnd,
                missingDrawingLine
            )
        }
    }
}
