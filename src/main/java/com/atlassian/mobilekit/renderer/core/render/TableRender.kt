/*
 * Lays out a table as one line of text per row, with rows split by newlines. Each cell is a single
 * left-to-right mark carrying a TableCellSpan. Cell contents are rendered one after another into a
 * shared SpannableStringBuilder, and each span keeps its own start and end offsets in it. During
 * the walk over the rows, each single-column cell widens its column, cells spanning several
 * columns are queued, and each row keeps the height of its tallest cell. Positions under a cell
 * spanning rows from above get a dummy placeholder. Afterwards, the queued widths are spread over
 * their columns and every span receives its final merged size.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Content.Companion.getAttrOrNull
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.TableCellDummySpan
import com.atlassian.mobilekit.renderer.core.render.span.TableCellSpan

class TableRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    /**
     * Table settings are read once from the context; cells without a parsable background fall back
     * to the header or body colour from here.
     */
    private val config = TableRenderConfig.from(renderConfig.context)

    override fun dispatchToContent(
        out: Editable,
        content: Content,
        position: Int,
        size: Int
    ) {
        val contentStartOffset = out.length

        super.dispatchToContent(out, content, position, size)

        if (position == 0) {
            val contentEndOffset = out.length
        }
    }

    override fun from(
        out: Editable,
        content: Content
    ) {
        val context = renderer.context
        // A table with no row list, or an empty one, appends nothing.
        val rows = content.content ?: return
        if (rows.isEmpty()) return

        // The column count is the widest row measured in colspans, so a row with a colspan-2 cell
        // and a plain cell counts 3.
        val countColumns = rows.countColumns()
        // Grid indexed by row and column; slots covered by a multi-column cell stay null except
        // the cell's first slot.
        val spans = Array(rows.size) { arrayOfNulls<TableCellSpanData>(countColumns) }
        // Every column starts at 16dp, so columns with no content keep a minimum width.
        val widths = IntArray(countColumns) { context.dpToPx(16) }
        // Multi-column cells, whose widths can only be resolved once all single-column widths are
        // known.
        val bonusWidth = arrayListOf<TableCellColSpanSizeData>()
        val heights = IntArray(rows.size)
        val screenWidth = context.resources.displayMetrics.widthPixels
        val cellContent = SpannableStringBuilder()

        rows.forEachIndexed { rowIndex, row ->
            val isLastRow = rowIndex == rows.size - 1
            row.content
                ?.let {
                    // Extra columns taken so far by colspans and dummies; adding it to cellIndex
                    // gives the grid column.
                    var bonusShift = 0
                    it.forEachIndexed { cellIndex, cell ->
                        val isHeader = cell.type == Type.TABLEHEADER
                        // Only a row with fewer cells than the column count can sit under a
                        // row-spanning cell, so only such rows are checked for a dummy before this
                        // cell.
                        if (it.size < countColumns) {
                            // Example: if row 0 cell 0 has rowspan 2, then for row 1 at cellIndex
                            // 0 the earlier cell reaches row 1, so its colspan is returned and a
                            // dummy is placed.
                            val extraColspan = dummyCellParentColSpan(rows, rowIndex, cellIndex)
                            if (extraColspan > 0) {
                                out.append(LEFT_TO_RIGHT_MARK)
                                val span = TableCellDummySpan(0)
                                val extraIndex =
                                    cellIndex + bonusShift
                                out.setSpan(
                                    span,
                                    out.length - 1,
                                    out.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spans[rowIndex][extraIndex] = TableCellSpanData(null, span, extraColspan, 1)
                                // Pushes the real cell right by the dummy's width, so it lands
                                // after the covered columns.
                                bonusShift += extraColspan
                            }
                        }

                        // Clamped so that a row with more cells than the column count cannot index
                        // past the grid.
                        val currentIndex =
                            (cellIndex + bonusShift).coerceAtMost(countColumns - 1)
                        val isFirst = currentIndex == 0
                        out.append(LEFT_TO_RIGHT_MARK)
                        val start = cellContent.length
                        // The cell's nested content is rendered into cellContent, not out; start
                        // and end bracket it for the span.
                        renderer.from(cellContent, cell)
                        val end = cellContent.length

                        // A background Color.parseColor cannot parse counts as none: the header or
                        // body colour from config is used.
                        val bgColor =
                            getAttrOrNull(cell, "background")
                                ?.let { el -> runCatching { Color.parseColor(el) }.getOrNull() }

                        val span =
                            TableCellSpan(
                                context,
                                cellContent,
                                start,
                                end,
                                screenWidth,
                                0,
                                isHeader,
                                lastRow = isLastRow,
                                isFirst,
                                config,
                                bgColor
                                    ?: if (isHeader) config.headerBgColor else config.bodyBgColor,
                            )
                        // Attached to the mark just appended, so each cell occupies exactly one
                        // character of out.
                        out.setSpan(
                            span,
                            out.length - 1,
                            out.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Missing spans default to 1. A number read from JSON may be a Double.
                        val rowSpan = (cell.attrs?.get("rowspan") as Number?)?.toInt() ?: 1
                        val colSpan = (cell.attrs?.get("colspan") as Number?)?.toInt() ?: 1

                        // The first value is used below as the width and the second as the height.
                        val metrics = span.measure()
                        heights[rowIndex] =
                            maxOf(heights[rowIndex], metrics.second)
                        // The width of a cell spanning several columns is deferred to
                        // adjustColumnWidthsToSpanCells instead of widening a single column.
                        if (colSpan > 1) {
                            bonusWidth.add(
                                TableCellColSpanSizeData(currentIndex, colSpan, metrics.first)
                            )
                        } else {
                            widths[currentIndex] =
                                maxOf(widths[currentIndex], metrics.first)
                        }

                        spans[rowIndex][currentIndex] =
                            TableCellSpanData(span, null, colSpan, rowSpan)

                        // A colspan-2 cell at column 0 raises bonusShift by 1, so the next cell
                        // goes to column 2.
                        bonusShift += colSpan - 1
                    }
                }
            // Newlines go only between rows, so the last row is not followed by an empty line.
            if (!isLastRow) out.append('\n')
        }

        // Widths are adjusted first because finalizeCellSizes sums merged widths from the adjusted
        // columns.
        adjustColumnWidthsToSpanCells(bonusWidth, widths)
        finalizeCellSizes(spans, heights, widths)
    }

    /**
     * Post processing the cells with custom width and height settings
     * Since the columns and rows has been finalized the cell span can be updated with new size
     */
    private fun finalizeCellSizes(
        cellCursor: Array<Array<TableCellSpanData?>>,
        rowHeights: IntArray,
        columnWidths: IntArray
    ) {
        // Both real and dummy entries are updated; null slots are skipped through the safe calls.
        cellCursor.forEachIndexed { rowId, rows ->
            rows.forEachIndexed { colId, data ->
                data?.span?.height = rowHeights[rowId]
                // Height a row-spanning cell reaches beyond its own row: with rowspan 2 and row
                // heights 40 and 30, the offset is 30.
                data?.span?.overflowHeightOffset = (getMergedCellSize(rowHeights, rowId, data?.rowSpan ?: 1) - rowHeights[rowId]).toFloat()
                data?.span?.overflowRows = (data?.rowSpan ?: 0) - 1
                data?.span?.width = getMergedCellSize(columnWidths, colId, data?.colSpan ?: 1)
                data?.dummySpan?.setWidth(
                    getMergedCellSize(columnWidths, colId, data?.colSpan ?: 1)
                )
            }
        }
    }

    /**
     * After sorting by column, then colspan, then widest first, the widest of several
     * equal-position cells grows the columns first, and later ones may then already fit.
     */
    private fun adjustColumnWidthsToSpanCells(bonusWidth: ArrayList<TableCellColSpanSizeData>, columnWidths: IntArray) {
        bonusWidth.sort()
        bonusWidth.forEach { spanData ->
            val mergedSize = getMergedCellSize(columnWidths, spanData.column, spanData.colSpan)
            if (mergedSize < spanData.measuredWidth) {
                // The shortfall is shared with integer division: widths 50 and 50 under a 130-wide
                // colspan-2 cell give extra 15, so both columns become 65.
                val extra = (spanData.measuredWidth - mergedSize) / spanData.colSpan
                (spanData.column until spanData.column + spanData.colSpan).forEach { index ->
                    columnWidths[index] = columnWidths[index] + extra
                }
            } // else the space is fine as it is
        }
    }

    /**
     * Checking for if the given cell is a dummy cell to represent the colspan of a parent cell with that value # of columns.
     * 1. Iterate the rows from to query is row up to the current querying index
     * 2. Verify the current row inherit the given row or not
     * 3. Returning the colspan of the parent cell if the given cell is inherited
     * 4. Return 0 when cannot find any spanned cell
     *
     */
    private fun dummyCellParentColSpan(rows: List<Content>, row: Int, cellIndex: Int): Int {
        // Checks only the same cell index in earlier rows; the first earlier row whose rowspan
        // reaches this row decides the result.
        rows.take(row).forEachIndexed { rowOffset, content ->
            val rowSpan = (content.content?.get(cellIndex)?.attrs?.get("rowspan") as Number?)?.toInt() ?: 1
            // Last row the earlier cell covers: a cell in row 0 with rowspan 3 covers rows up to
            // 2.
            val parentRow = (rowOffset + rowSpan - 1)
            if (parentRow >= row) {
                return (content.content?.get(cellIndex)?.attrs?.get("colspan") as Number?)?.toInt() ?: 1
            }
        }
        return 0
    }

    /**
     * The number of columns of the table.
     */
    private fun List<Content>.countColumns() = this.map {
        // Cells without colspan count as one column, and a row without content counts zero.
        it.content?.sumOf { (it.attrs?.get("colspan") as Number?)?.toInt() ?: 1 } ?: 0
    }.maxOrNull() ?: 0

    /**
     * calculate the merged cell column/row span size
     */
    private fun getMergedCellSize(widths: IntArray, position: Int, span: Int) = if (position + span > widths.size) {
        // Used when the span runs past the array, so only the starting entry counts. For widths
        // 10, 20, 30, position 2 with span 2 gives 30, while position 1 with span 2 sums to 50.
        widths[position]
    } else {
        (position until position + span).sumOf { widths[it] }
    }

    private data class TableCellColSpanSizeData(val column: Int, val colSpan: Int, val measuredWidth: Int) : Comparable<TableCellColSpanSizeData> {
        override fun compareTo(other: TableCellColSpanSizeData): Int {
            // Ascending by column, then by colspan, and descending by measured width on ties.
            return if (column.compareTo(other.column) != 0) column.compareTo(other.column)
            else if (colSpan.compareTo(other.colSpan) != 0) colSpan.compareTo(other.colSpan)
            else measuredWidth.compareTo(other.measuredWidth) * -1
        }
    }

    /**
     * A slot holds either a real cell's span or a dummy's, along with the spans used to merge
     * sizes.
     */
    private data class TableCellSpanData(
        val span: TableCellSpan?,
        val dummySpan: TableCellDummySpan?,
        val colSpan: Int,
        val rowSpan: Int
    )

    companion object {
        /**
         * Character that carries each cell span, one per cell in out.
         */
        private const val LEFT_TO_RIGHT_MARK = "\u200e"
    }
}
