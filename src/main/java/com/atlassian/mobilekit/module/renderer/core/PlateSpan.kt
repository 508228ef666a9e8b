package com.atlassian.mobilekit.module.renderer.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan
import android.text.style.RelativeSizeSpan
import androidx.appcompat.app.AppCompatDelegate
import java.util.Arrays
import java.util.Collections

/**
 * PlateSpan renders text with background and optional icon
 */
@SuppressLint("ParcelCreator")
open class PlateSpan protected constructor(
    private val context: Context?,
    private val background: Drawable?,
    val icon: Drawable?,
    private val firstLinePadding: Int,
    private val restLinePadding: Int,
    integer: Int?
) : LineBackgroundSpan, ParagraphBackground, LeadingMarginSpan {

    /**
     * Bounds carry over between line callbacks: the first line sets the top and the last line sets
     * the bottom before anything is drawn.
     */
    private val bounds = Rect()
    private val padding: Int
    private var iconSize = 0
    private var iconPadding = 0
    private var firstBaseLine = 0
    /**
     * Set once drawBackground has run for a line, so that drawLeadingMargin leaves the background
     * to that path.
     */
    private var lineBackgroundCalled = false

    constructor(context: Context?, background: Drawable?, icon: Drawable?, integer: Int? = null) :
            this(
                context,
                background,
                icon,
                getTextPadding(context, icon),
                getTextPadding(context, icon),
                integer
            )

    /**
     * Without a context, icon size and icon padding are 0, and padding falls back to integer or 0.
     */
    init {
        if (context != null) {
            this.padding =
                integer ?: dpToPx(context, R.dimen.plate_padding_small)
            this.iconSize = dpToPx(context, R.dimen.plate_ic_size)
            this.iconPadding = context.resources.getDimensionPixelSize(R.dimen.plate_icon_padding)
        } else {
            this.iconPadding = 0
            this.iconSize = 0
            this.padding = integer ?: 0
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return if (first) firstLinePadding else restLinePadding
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout
    ) {

        // Only when drawBackground has not run yet does this method build the bounds and draw the
        // background itself.
        if (!lineBackgroundCalled) {
            firstBaseLine = baseline
            val paragraphOffset = getTextPadding(context, icon)

            // The left edge is widened by the text padding so that the background also covers the
            // leading margin.
            bounds.left =
                layout.getParagraphLeft(layout.getLineForOffset(start)) - paragraphOffset
            bounds.right = layout.getParagraphRight(layout.getLineForOffset(start))

            bounds.top = top + padding
            bounds.bottom = bottom + padding
            bounds.right = bounds.right - padding
            val spanned = text as Spanned
            drawBackgroundIfTopMost(canvas, paint, spanned, this, paragraphOffset)
        }

        val spanned = text as Spanned
        // Cleared on the span's last line so that the next draw pass starts over.
        if (isTheLastLineForSpan(spanned, spanned.getSpanEnd(this), end)) {
            lineBackgroundCalled = false
        }

        // The icon is drawn only beside the span's first line.
        if (spanned.getSpanStart(this) == start) {
            val ascent = paint.fontMetrics.ascent
            bounds.left = x
            drawIcon(canvas, ascent, spanned)
        }
    }

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int,
        baseLine: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)
        // Top and baseline come only from the span's first line; later lines leave them as they
        // are.
        if (spanStart == start) {
            bounds.top = top + padding
            firstBaseLine = baseLine
        }

        val spanEnd = spanned.getSpanEnd(this)

        // finish the bounds on the last line of the span, or once the line reaches the bottom of the canvas
        if (isTheLastLineForSpan(spanned, spanEnd, end) || bottom >= canvas.height) {
            bounds.bottom = bottom + padding
            bounds.left = left
            bounds.right = right - padding

            val padding = getTextPadding(context, icon)
            drawBackgroundIfTopMost(canvas, paint, spanned, this, padding)


            // let the background spans inside this span draw on top of it
            val spans = spanned.getSpans(spanStart, spanEnd, HasBackgroundSpan::class.java)
            spans.forEach {
                it.drawBackground(canvas, paint, text)
            }
        }
        lineBackgroundCalled = true
    }

    protected open fun onAdjustBounds(bounds: Rect) {}

    /**
     *  Draws the background of this span within its current bounds, shifted right by [indent].
     */
    override fun drawBackground(canvas: Canvas, paint: Paint, text: CharSequence, indent: Int) {
        onAdjustBounds(bounds)
        drawBackgroundColor(canvas, paint.fontMetrics.ascent, text as Spanned, indent)
    }

    private fun drawBackgroundColor(canvas: Canvas, ascent: Float, spanned: Spanned, padding: Int) {
        if (background != null) {
            bounds.left = bounds.left + padding
            // Ascent is negative, so this raises the top: an ascent of -20 with a 1.5 first-line
            // size gives -30. Without an enlarged first line the factor is 0 and the top stays.
            bounds.top = bounds.top + getTopPadding(ascent, spanned)
            background.bounds = bounds
            background.draw(canvas)
        }
    }

    private fun drawIcon(canvas: Canvas, ascent: Float, spanned: Spanned) {
        if (icon != null) {
            val iconBounds = Rect(0, 0, iconSize, iconSize)
            iconBounds.offsetTo(
                bounds.left + iconPadding,
                firstBaseLine + getAscent(ascent, spanned) - padding
            )
            icon.bounds = iconBounds
            icon.draw(canvas)
        }
    }

    private fun getTopPadding(ascent: Float, spanned: Spanned): Int {
        return (ascent * getFirstLineRelativeTextSize(spanned)).toInt()
    }

    private fun getAscent(ascent: Float, spanned: Spanned): Int {
        // With an ascent of -20 and a size of 1.5 this is -24. A result of 0, as when there is no
        // enlarged first line, falls back to the plain ascent.
        val result = (ascent * getFirstLineRelativeTextSize(spanned) * 0.8f).toInt()
        return if (result == 0) ascent.toInt() else result
    }

    private fun getFirstLineRelativeTextSize(spanned: Spanned): Float {
        val spans =
            spanned.getSpans(0, spanned.length, RelativeSizeSpan::class.java)
        // Only the first RelativeSizeSpan in the whole text counts, and only if it enlarges;
        // otherwise this returns 0.
        return if (spans != null && spans.isNotEmpty() && spans[0].sizeChange > 1) spans[0].sizeChange else 0f
    }

    companion object {

        // enable vector drawables loaded from resources
        init {
            // Runs once, on first use of the class.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Without an icon this is the top padding. With one, it is the icon size plus the icon
         * padding on both sides, e.g. 24 + 2 * 8 = 40 px.
         */
        private fun getTextPadding(context: Context?, drawable: Drawable?): Int =
            when (drawable) {
                null -> dpToPx(context, R.dimen.plate_padding_top)
                else -> 0 + dpToPx(context, R.dimen.plate_ic_size) + dpToPx(
                    context,
                    R.dimen.plate_icon_padding
                ) * 2
            }

        /**
         * Returns the pixel size of the dimension resource [resId], or 0 without a context.
         */
        fun dpToPx(context: Context?, resId: Int): Int {
            val dimension = context?.resources?.getDimensionPixelSize(resId)
            return dimension ?: 0
        }

        /**
         * Check if the line ending at [end] is the last line of the span: either the span ends exactly there,
         * or only line breaks lie between the end of the span and [end].
         *
         * @param spanned
         * @param spanEnd the end of the span
         * @param end     the end of the current line
         */
        private fun isTheLastLineForSpan(spanned: Spanned, spanEnd: Int, end: Int): Boolean {
            if (spanEnd == end) {
                return true
            }
            if (spanEnd > end) {
                return false
            }

            // make sure all the characters between spanEnd and end are not visible
            for (i in spanEnd until end) {
                if (spanned[i] != '\n') {
                    return false
                }
            }
            return true
        }

        /**
         * For paragraph spans, only draw the background if it is the most outer span of its siblings.
         * The outermost span then draws its own background and those of the spans nested in it,
         * each one indented by [indent] more than the previous one.
         */
        fun drawBackgroundIfTopMost(
            canvas: Canvas,
            paint: Paint,
            text: Spanned,
            current: ParagraphBackground,
            indent: Int
        ) {
            val parentPadding = 0
            val spanStart = text.getSpanStart(current)
            val spanEnd = text.getSpanEnd(current)
            val spans = text.getSpans(0, text.length, ParagraphBackground::class.java)

            // skip the background draw, if this span is the nested one of its sibling spans.
            for (span in spans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)

                // Any other span whose range covers this one makes it a nested span, so it leaves
                // drawing to that span.
                if (start <= spanStart &&
                    end >= spanEnd &&
                    span !== current
                ) {
                    return
                }
            }

            val sortedSpans = Arrays.asList(*spans)
            // Sorting from outer to inner puts the spans nested in current right after it.
            Collections.sort(sortedSpans, NestedSpansComparator<ParagraphBackground>(text))
            var offset = parentPadding
            var index = sortedSpans.indexOf(current)
            while (index < sortedSpans.size) {
                // The first span that starts past this span's end closes the run.
                if (text.getSpanStart(sortedSpans[index]) > spanEnd) {
                    break
                }
                sortedSpans[index].drawBackground(canvas, paint, text, offset)

                // each following nested span is indented one step further
                offset += indent
                index++
            }
        }
    }
}
