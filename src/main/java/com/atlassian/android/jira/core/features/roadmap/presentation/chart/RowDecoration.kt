/*
 * Draws bar labels over the rows of a roadmap chart list and adds vertical padding around each
 * row. For each visible cell holder, onDrawOver finds the bar's rectangle in chart coordinates and
 * picks one of four placements. If the bar lies past the right or left edge of the horizontal
 * scroll viewport, an arrow plus the title is pinned to that edge. If the labels do not fit, they
 * are drawn beside the bar; otherwise they are clipped inside it. measure gives the height a title
 * and subtitle need, using the same paints and paddings. textBounds is shared scratch state that
 * is rewritten for each row and read by the draw helpers, so it must be set before they run.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class RowDecoration(
    private val adapter: ChartAdapter,
    private val scrollView: HorizontalScrollView,
    private val style: RoadmapChartStyle
) : RecyclerView.ItemDecoration(), ChartDataBuilder.Row {

    /**
     * Pixel height of the header strip; labels are clipped below it and the first adapter position
     * is pushed down by it. Defaults to zero.
     */
    var headerHeight = 0
    var rowHeight = 0
    var gridSize = 0

    /**
     * Reused for every row: holds the current row's label area and is read by drawBarText and
     * drawIndicatorText.
     */
    private val textBounds = Rect()
    private val titlePaint = TextPaint()
    private val subTitlePaint = TextPaint()
    /**
     * Scratch for the measured glyph bounds of one string at a time.
     */
    private val textRect = Rect()
    /**
     * Visible list area shifted by the horizontal scroll, so its left and right are in
     * scrolled-content coordinates.
     */
    private val parentRect = Rect()

    init {
        with(titlePaint) {
            textSize = this@RowDecoration.style.summaryTextSize
            typeface = Typeface.DEFAULT
            isAntiAlias = true
            // Both paints have their colors reassigned before each draw in onDrawOver, because the
            // same paints serve the inside-bar and outside-bar placements.
            color = this@RowDecoration.style.barTextColor
        }
        with(subTitlePaint) {
            textSize = this@RowDecoration.style.timeIntervalTextSize
            typeface = Typeface.DEFAULT
            isAntiAlias = true
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getDrawingRect(parentRect)
        // Adding scrollView.scrollX moves the visible rect into the horizontally scrolled
        // content's coordinates, matching the bar positions.
        parentRect.offset(scrollView.scrollX, 0)

        // displays bar text
        canvas.save()
        // Keeps labels from painting over the header strip.
        canvas.clipRect(0, headerHeight, parent.width, parent.height)
        // Only attached holders that have a valid adapter position and are CellViewHolders get
        // labels; all other children are skipped.
        parent.children
            .mapNotNull { parent.findContainingViewHolder(it) }
            .filter { it.adapterPosition != RecyclerView.NO_POSITION }
            .mapNotNull { it as? CellViewHolder }
            .forEach { holder ->
                val item = adapter.currentList[holder.adapterPosition] as AdapterItem
                parent.getDecoratedBoundsWithMargins(holder.itemView, textBounds)
                // Removing the margins leaves the left edge where the item view itself starts, so
                // adding the bar offset lands on the bar.
                textBounds.left += (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                textBounds.right -= (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

                // measure longest label
                val barTextWidth =
                    max(titlePaint.measureText(item.bar.title), subTitlePaint.measureText(item.bar.subTitle))

                // move text bounds to bar bounds
                textBounds.left += holder.bar.left
                textBounds.top += holder.bar.top
                textBounds.right = textBounds.left + holder.bar.width
                textBounds.bottom = textBounds.top + holder.bar.height
                // Every row is shifted by rowVerticalPadding, the same top offset getItemOffsets
                // adds, and position 0 is also shifted by headerHeight.
                textBounds.offset(
                    0,
                    (if (holder.adapterPosition == 0) headerHeight else 0) + style.rowVerticalPadding
                )

                // Bar starts beyond the viewport's right edge, e.g. scrollX 0, width 1000, bar
                // left 1200, so 1200 > 1000 and a right arrow is used.
                if (textBounds.left - scrollView.scrollX > scrollView.width) {
                    // use arrow and text and move left
                    textBounds.right = scrollView.width
                    // Only the title is measured here because the indicator draws just the title.
                    textBounds.left = textBounds.right - titlePaint.measureText(item.bar.title).toInt()
                    // Converts the viewport-relative rect back into content coordinates for
                    // drawing.
                    textBounds.offset(scrollView.scrollX, 0)
                    drawIndicatorText(item.bar, canvas, ArrowPosition.Right)
                } else if (textBounds.right - scrollView.scrollX < 0) {
                    // use arrow and text and move right
                    textBounds.left = scrollView.scrollX
                    // Left-edge indicator: the rect starts at the scroll offset and is as wide as
                    // the longer label.
                    textBounds.right = textBounds.left + barTextWidth.toInt()
                    drawIndicatorText(item.bar, canvas, ArrowPosition.Left)
                } else if (barTextWidth > textBounds.width() - style.rowTextHorizontalPadding * 2) {
                    // text overflows bar, draw it outside of bar bounds
                    textBounds.left = textBounds.right + style.rowTextHorizontalPadding
                    textBounds.right = textBounds.left + barTextWidth.toInt()
                    textBounds.inset(0, style.rowTextVerticalPadding)
                    titlePaint.color = style.rowTextColor
                    subTitlePaint.color = style.rowIntervalTextColor
                    drawBarText(item.bar, canvas)
                } else {
                    // text is inside the bar bounds
                    textBounds.left = max(textBounds.left, parentRect.left) + style.rowTextHorizontalPadding
                    textBounds.right = max(
                        min(textBounds.right, parentRect.right) - style.rowTextHorizontalPadding,
                        textBounds.left
                    )
                    textBounds.inset(0, style.rowTextVerticalPadding)
                    titlePaint.color = style.barTextColor
                    subTitlePaint.color = style.barTextColor
                    canvas.save()
                    // Clips long text at the bar's inner edge.
                    canvas.clipRect(textBounds)
                    drawBarText(item.bar, canvas)
                    canvas.restore()
                }
            }
        // Matches the save made before the header clip.
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Overwrites the top and bottom offsets with the row padding; onDrawOver relies on this
        // same padding when placing labels.
        outRect.top = style.rowVerticalPadding
        outRect.bottom = style.rowVerticalPadding
    }

    override fun measure(title: String, subTitle: String): Int {
        // Height is two vertical paddings plus the line spacing plus both glyph heights; e.g.
        // padding 4, spacing 2, heights 14 and 10 give 34. An empty string adds zero.
        var height = 2 * style.rowTextVerticalPadding + style.rowTextVerticalSpacing
        titlePaint.getTextBounds(title, 0, title.length, textRect)
        height += textRect.height()
        subTitlePaint.getTextBounds(subTitle, 0, subTitle.length, textRect)
        height += textRect.height()
        return height
    }

    private fun drawBarText(item: BarData, canvas: Canvas) {
        // The title is shifted by its glyph offsets so its ink starts at the rect's top-left; the
        // subtitle baseline sits one descent above the bottom.
        titlePaint.getTextBounds(item.title, 0, item.title.length, textRect)
        canvas.drawText(
            item.title,
            0,
            item.title.length,
            textBounds.left - textRect.left.toFloat(),
            textBounds.top - textRect.top.toFloat(),
            titlePaint
        )
        subTitlePaint.getTextBounds(item.subTitle, 0, item.subTitle.length, textRect)
        canvas.drawText(
            item.subTitle,
            0,
            item.subTitle.length,
            textBounds.left - textRect.left.toFloat(),
            textBounds.bottom - subTitlePaint.descent(),
            subTitlePaint
        )
    }

    private fun drawIndicatorText(item: BarData, canvas: Canvas, arrowPosition: ArrowPosition) {
        val drawable = when (arrowPosition) {
            ArrowPosition.Left -> {
                // The arrow keeps its intrinsic aspect ratio scaled to the rect height; e.g. 12x24
                // at height 40 gives width 20. The text rect is then shifted past the arrow plus
                // padding.
                val ratio = style.arrowDrawableLeft.intrinsicWidth.toFloat() / style.arrowDrawableLeft.intrinsicHeight
                val width = (textBounds.height() * ratio).toInt()
                style.arrowDrawableLeft
                    .apply { setBounds(textBounds.left, textBounds.top, textBounds.left + width, textBounds.bottom) }
                    .also { textBounds.offset(width + style.rowTextHorizontalPadding, 0) }
            }
            ArrowPosition.Right -> {
                val ratio = style.arrowDrawableRight.intrinsicWidth.toFloat() / style.arrowDrawableRight.intrinsicHeight
                val width = (textBounds.height() * ratio).toInt()
                // Mirrors the left case: the arrow hugs the right edge and the text rect moves
                // left by the same amount.
                style.arrowDrawableRight
                    .apply { setBounds(textBounds.right - width, textBounds.top, textBounds.right, textBounds.bottom) }
                    .also { textBounds.offset(-width - style.rowTextHorizontalPadding, 0) }
            }
        }
        drawable.draw(canvas)

        titlePaint.color = style.rowTextColor
        titlePaint.color = style.rowTextColor
        titlePaint.getTextBounds(item.title, 0, item.title.length, textRect)
        // The baseline is the midpoint between the glyph-top-aligned baseline and the rect bottom.
        val top = textBounds.top - textRect.top
        val bottom = textBounds.bottom
        canvas.drawText(item.title, 0, item.title.length, textBounds.left.toFloat(), top + (bottom - top) / 2f, titlePaint)
    }

    private enum class ArrowPosition { Left, Right }
}
