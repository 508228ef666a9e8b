/*
 * Code text view that paints a line-number gutter on its left. On each draw, it fills the gutter
 * background and prints a number beside the first visual line of each source line before the text
 * itself is drawn. It then moves the left padding past the gutter so the text starts after the
 * numbers. The gutter width comes from the measured width of the layout's line count, so it widens
 * as lines are added.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.util.AttributeSet
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.atlaskit.R as AtlasKitR

internal class CodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SecureTextView(context, attrs, defStyleAttr) {
    private val gutterRightPadding = context.resources.getDimensionPixelSize(R.dimen.mediaservices_viewer_gutter_right_padding)
    private val leftPadding = context.resources.getDimensionPixelSize(R.dimen.mediaservices_viewer_code_left_padding)
    private val basePadding = context.resources.getDimensionPixelSize(AtlasKitR.dimen.padding_base)
    /**
     * Text size and colour are copied once at construction, so later changes to the view's text
     * size or colour do not reach the numbers.
     */
    private val lineNumPaint = Paint().apply {
        style = Paint.Style.FILL
        textSize = this@CodeView.textSize
        color = currentTextColor
        typeface = Typeface.MONOSPACE
    }
    private val lineNumBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = context.getColor(R.color.mediaservices_viewer_code_line_number_margin_background)
    }

    init {
        typeface = Typeface.MONOSPACE
        setBackgroundColor(context.getColor(R.color.mediaservices_viewer_code_background))
    }

    override fun onDraw(canvas: Canvas) {
        drawLineNumbers(canvas, layout)
        super.onDraw(canvas)
    }

    fun drawLineNumbers(canvas: Canvas, layout: Layout) {
        val lineNumEnd = calculateLineNumberEnd(layout.lineCount)

        canvas.drawRect(0f, 0f, (lineNumEnd + gutterRightPadding).toFloat(), bottom.toFloat(), lineNumBackgroundPaint)

        var displayedLineNumber = 1
        for (index in 0 until layout.lineCount) {
            val lineTop = getLineBounds(index, null)
            // A visual line is numbered only if it is the first line or follows a newline, so
            // wrapped continuation lines stay blank. For example, for "a\nbb" where "bb" wraps
            // onto two visual lines, the gutter shows 1, 2 and then nothing.
            if (index == 0 || (text.getOrNull(layout.getLineStart(index) - 1) == '\n')) {
                canvas.drawText(
                    displayedLineNumber.toString(),
                    (lineNumEnd - numberWidth(displayedLineNumber)).toFloat(),
                    lineTop.toFloat(),
                    lineNumPaint
                )
                displayedLineNumber++
            }
        }

        // Padding is set during draw, after this frame's layout. Because setPadding requests a new
        // layout, the text shifts once the gutter width is known.
        setPadding(lineNumEnd)
    }

    private fun numberWidth(line: Int): Int {
        val paint = lineNumPaint
        return paint.measureText(line.toString()).toInt()
    }

    /**
     * For example, with leftPadding 8 and "120" measuring 30 px, the numbers end at 38. The gutter
     * fill then reaches 38 plus gutterRightPadding, and the text starts at 38 plus basePadding.
     */
    private fun calculateLineNumberEnd(lines: Int): Int {
        val numWidth = numberWidth(lines)
        return numWidth + leftPadding
    }

    private fun setPadding(textStart: Int) {
        setPadding(textStart + basePadding, paddingTop, paddingRight, paddingBottom)
    }
}
