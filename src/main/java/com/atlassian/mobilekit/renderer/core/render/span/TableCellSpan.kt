/*
 * Draws one table cell inside a text line as a replacement span. getSize reserves the cell width
 * and stretches the line's font metrics to the cell height. draw fills the background, strokes the
 * border and paints the text from a padded StaticLayout. measure reports the size the text needs.
 * If drawing the text throws, the error is logged and a centred placeholder in an
 * UnsupportedContentSpan box is drawn instead, reusing the bgRect that draw and drawCellBorder
 * have just shaped.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.STROKE
import android.graphics.RectF
import android.text.Layout
import android.text.Layout.Alignment.ALIGN_CENTER
import android.text.Layout.Alignment.ALIGN_NORMAL
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance
import androidx.core.graphics.withTranslation

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.core.render.TableRenderConfig
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlin.math.abs
import kotlin.math.max

internal class TableCellSpan(
    val context: Context,
    private val cellContentData: CharSequence,
    val start: Int,
    val end: Int,
    var width: Int,
    var height: Int,
    private val isHeader: Boolean,
    private val lastRow: Boolean,
    private val firstColumn: Boolean,
    private val config: TableRenderConfig,
    private val cellBackground: Int,
    var overflowHeightOffset: Float = 0f,
    var overflowRows: Int = 0
) : ReplacementSpan(), UpdateAppearance {

    private val bgRect = RectF()
    private val cellContent: SpannableString = cellContentData as? SpannableString ?: SpannableString(cellContentData)

    private val borderPaint: Paint = Paint().apply {
        color = config.borderColor
        strokeWidth = config.borderStrokeWidth
        style = STROKE
    }

    private val textPaint: TextPaint = TextPaint().apply {
        color = if (isHeader) config.headerTextColor else config.bodyTextColor
        isFakeBoldText = if (isHeader) config.isHeaderBold else config.isBodyBold
        style = FILL
        textSize = config.textSize
        isAntiAlias = true
    }

    /**
     * Built once, on first use, with the width current at that moment, so later changes to width
     * do not rewrap the text; it covers only the start..end slice.
     */
    private val layout: StaticLayout by lazy {
        createStaticLayout(cellContent, start, end)
    }

    /**
     * The placeholder string and span are created with the cell; only the placeholder layout waits
     * until a failed draw needs it.
     */
    private val unsupportedContent = object {
        val text = context.getString(R.string.editor_unsupported_content)
        val span = UnsupportedContentSpan(context, text)
        val layout: StaticLayout by lazy {
            val ssb = SpannableString(text)
            val layout = createStaticLayout(ssb, 0, ssb.length, ALIGN_CENTER)
            // Falls back to a single line when the centred text is taller than the cell
            if (layout.height > height) {
                createStaticLayout(ssb, 0, ssb.length, ALIGN_CENTER, 1)
            } else {
                layout
            }
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The rectangle extends below this line's bottom by getExtraHeight(overflowRows); the
        // passed paint's colour and style are then overwritten to fill it.
        bgRect.set(x, top.toFloat(), x + width, bottom.toFloat() + getExtraHeight(overflowRows))
        paint.color = cellBackground
        paint.style = FILL
        canvas.drawRect(bgRect, paint)
        drawCellBorder(canvas)
        val cellX = x + config.cellPaddingStart
        val cellY = top + config.cellPaddingTop
        // Any exception from building or drawing the lazy layout lands in the fallback path.
        try {
            canvas.withTranslation(cellX, cellY) {
                layout.draw(this)
            }
        } catch (e: Exception) {
            Sawyer.safe.e("TableCellSpan", e, "Unable to render cell content")
            drawUnsupportedContent(top, bottom, canvas, x)
        }
    }

    private fun drawUnsupportedContent(top: Int, bottom: Int, canvas: Canvas, x: Float) {
        // Insets bgRect, as left by draw and drawCellBorder, by half the start padding on each
        // side and by the top padding at both ends.
        bgRect.set(bgRect.left + config.cellPaddingStart / 2, top.toFloat() + config.cellPaddingTop, bgRect.right - config.cellPaddingStart / 2, bottom.toFloat() + getExtraHeight(overflowRows) - config.cellPaddingTop)
        with(unsupportedContent.span) {
            drawBackground(canvas, bgRect)
        }
        val cellX = x + config.cellPaddingStart
        val cellY = bgRect.top
        canvas.withTranslation(cellX, cellY) {
            unsupportedContent.layout.draw(this)
        }
    }

    private fun createStaticLayout(cellContent: SpannableString, start: Int, end: Int, alignment: Layout.Alignment = ALIGN_NORMAL, maxLines: Int = Int.MAX_VALUE): StaticLayout {
        // Wrap width is the cell width minus start padding on both sides, e.g. 200 - 2 * 12 = 176;
        // text beyond maxLines ends in an ellipsis.
        val staticLayout = StaticLayout.Builder.obtain(cellContent, start, end, textPaint, (width - config.cellPaddingStart * 2).toInt())
            .setEllipsize(TextUtils.TruncateAt.END)
            .setAlignment(alignment)
            .setMaxLines(maxLines)
            .build()
        return staticLayout
    }

    /**
     * Stays 0 until getSize runs with non-null metrics, and getExtraHeight reads it.
     */
    private var textPadding = 0

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let {
            paint.getFontMetricsInt(it)
            // With a negative ascent, descent - ascent equals height: ascent -20 and height 100
            // give descent 80.
            it.descent = height + it.ascent
            if (lastRow) {
                // Only the last row stretches its bottom: height 100, ascent -20, top -24 give 96.
                it.bottom = height - it.ascent + it.top
            }
            textPadding = it.descent + abs(it.ascent)
        }
        return width
    }

    private fun drawCellBorder(canvas: Canvas) {
        if (firstColumn) {
            // Moves the left edge of first-column cells and the top edge of header cells in by a
            // quarter stroke width.
            bgRect.left += config.borderStrokeWidth / 4
        }
        if (isHeader) {
            bgRect.top += config.borderStrokeWidth / 4
        }
        canvas.drawRect(bgRect, borderPaint)
    }

    /**
     * Returns the widest line plus horizontal padding, and the layout height plus vertical
     * padding, so the row holds the text drawn below its top padding.
     */
    fun measure(): Pair<Int, Int> {
        var maxLineWidth = 0f
        for (i in 0 until layout.lineCount) {
            maxLineWidth = max(maxLineWidth, layout.getLineWidth(i))
        }
        // Lines of 80 and 120, start padding 8, layout height 40 and top padding 6 give (136, 52).
        return Pair((maxLineWidth + config.cellPaddingStart * 2).toInt(), (layout.height + config.cellPaddingTop * 2).toInt())
    }

    private fun getExtraHeight(overflowRows: Int): Float {
        // Offset 0, two overflow rows, textPadding 100 and top padding 6 give 212.
        return overflowHeightOffset + overflowRows * (textPadding + config.cellPaddingTop)
    }
}
