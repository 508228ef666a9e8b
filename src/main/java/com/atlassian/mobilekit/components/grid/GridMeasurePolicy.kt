package com.atlassian.mobilekit.components.grid

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainWidth

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.util.NoSuchElementException
import kotlin.math.max

/**
 * MeasurePolicy for the grid.
 *
 * This policy handles the measuring of both cells and decorators.
 * It first computes the column width for each column in order to fit as much content as possible,
 * then measures the cells and calculates the row heights.
 */
internal fun gridMeasurePolicy(
    cellConfigs: List<CellConfig>,
    gridOptions: GridOptions,
    screenHeightDp: Int,
    gridState: GridState,
    gridManager: GridManager
) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The first cellConfigs.size measurables are the cells and the rest are decorators. Fewer
        // measurables than cellConfigs makes subList throw.
        val cells = measurables.subList(0, cellConfigs.size)
        val decorations = measurables.subList(cellConfigs.size, measurables.size)

        // With intrinsics these widths are only used to build cell constraints, and the final
        // widths come from the measured cells. Without intrinsics they are the final column
        // widths.
        val columnWidth = (
            if (gridOptions.useIntrinsicsForColumnWidth) {
                calculateColumnWidthUsingIntrinsicSize(
                    constraints, screenHeightDp,
                    gridState.columns,
                    gridState.cellPlacementInfo, cells
                )
            } else {
                calculateColumnWidth(
                    constraints.minWidth, gridState.columns
                )
            }
            ).toMutableList()

        // if we use intrinsics we cannot constrain the min width, otherwise we'll measure cells ignoring their intrinsic content
        val cellConstraints = mutableListOf<Constraints>()
        // Constraints are built in cellPlacementInfo order and later read by cell index, so
        // cellPlacementInfo must list cells in the same order as the measurables.
        gridState.cellPlacementInfo.forEach {
            val maxWidth = columnWidth.slice(it.columnRange).sum()
            val minWidth = if (gridOptions.useIntrinsicsForColumnWidth) {
                0 // if we're using intrinsics we allow cells to expand their width
            } else {
                maxWidth // otherwise we'll force them to take the maxwidth
            }
            // Only used as a min height without intrinsics, so each spanned row gets at least
            // 100px. For example, rowSpan 2 gives a min height of 200, and height stays unbounded.
            val maxHeight = it.rowSpan * 100
            val minHeight = if ((gridOptions.useIntrinsicsForColumnWidth)) {
                0
            } else {
                maxHeight
            }

            cellConstraints.add(
                Constraints(
                    minWidth = minWidth,
                    maxWidth = maxWidth,
                    minHeight = minHeight,
                    maxHeight = Constraints.Infinity
                )
            )
        }
        val placeableCells = mutableListOf<Placeable>()
        cells.mapIndexed { index, measurable ->
            placeableCells.add(measurable.measure(cellConstraints[index]))
        }

        val rowHeightArray = IntArray(gridState.rows.size)
        val columnWidthArray = if (gridOptions.useIntrinsicsForColumnWidth) {
            IntArray(gridState.columns.size)
        } else {
            columnWidth.toIntArray()
        }

        var insertIndex = 0
        placeableCells.forEach { placeableCell ->

            val cellPlacementInfo = gridState.cellPlacementInfo[insertIndex]

            // TODO this can be improved using a bitset to do fewer lookups.
            // intellij here shows an incorrect warning saying a visibleRowSpans can be change to isEmpty,
            // this will fail because visible row spans can also be 0
            // ignore the warning

            // find the row height
            val visibleRowSpans = cellPlacementInfo.visibleRowSpans(gridState)
            // The cell height is shared across the visible rows it spans. 300px over 3 visible
            // rows gives 100 each. coerceAtLeast(1) avoids dividing by zero when every spanned row
            // is hidden.
            val cellHeight = placeableCell.measuredHeight / visibleRowSpans.coerceAtLeast(1)
            cellPlacementInfo.rowRange.forEach { rowNumber ->
                val rowHeight = when (gridState.rows[rowNumber].rowColumnVisibility) {
                    RowColumnVisibility.Gone -> 0
                    is RowColumnVisibility.Placeholder -> if (visibleRowSpans > 0) 0 else cellHeight
                    RowColumnVisibility.Visible -> cellHeight
                }.let {
                    max(rowHeightArray.getOrElse(rowNumber) {
                        // If we use intrinsics for the column width, cells can have multiple width, that allows for measuring
                        // a cell by giving it a small height, making it stretch enough to measure the content
                        // this is good horizontally but vertically it will make the initial row height too small,
                        // this will make the content "glitch" as it first gets expanded and then grows too big.
                        if (gridOptions.useIntrinsicsForColumnWidth) {
                            0
                        } else {
                            100
                        }
                    }, it)
                }
                rowHeightArray[rowNumber] = rowHeight
            }

            // Only with intrinsics do column widths grow to fit the widest measured cell share.
            // Otherwise the computed widths are kept.
            if (gridOptions.useIntrinsicsForColumnWidth) {

                val visibleColumnSpans = cellPlacementInfo.visibleColumnSpans(gridState)
                // This splits the width like the row height above. 301px over 2 visible columns
                // gives 150 each.
                val cellWidth = placeableCell.measuredWidth / visibleColumnSpans.coerceAtLeast(1)
                cellPlacementInfo.columnRange.forEach { columnNumber ->
                    val colWidth = when (gridState.columns[columnNumber].rowColumnVisibility) {
                        RowColumnVisibility.Gone -> 0
                        is RowColumnVisibility.Placeholder -> if (visibleColumnSpans > 0) 0 else cellWidth
                        RowColumnVisibility.Visible -> cellWidth
                    }.let {
                        max(columnWidthArray.getOrElse(columnNumber) { 0 }, it)
                    }

                    columnWidthArray[columnNumber] = colWidth
                }
            }

            insertIndex++
        }

        val newGridLayoutResult = GridLayoutResult(
            columnWidths = columnWidthArray,
            rowHeights = rowHeightArray
        )

        // The layout result is published during measure, before placement.
        gridManager.gridLayoutResult = newGridLayoutResult

        val rowPos = newGridLayoutResult.rowsStartPos
        val colPos = newGridLayoutResult.columnsStartPos

        val placeableDecorations = mutableListOf<Placeable>()
        // Decorators get the grid's incoming constraints and are placed at the origin, so they
        // must position themselves.
        decorations.mapIndexed { _, measurable ->
            placeableDecorations.add(measurable.measure(constraints))
        }

        // The last start position of each axis is used as the grid's total size.
        return layout(colPos.last(), rowPos.last()) {
            gridState.cellPlacementInfo.forEachIndexed { index, cellPlacementInfo ->
                placeableCells[index].place(
                    colPos[cellPlacementInfo.columnStart],
                    rowPos[cellPlacementInfo.rowStart]
                )
            }
            placeableDecorations.forEach { it.place(IntOffset.Zero) }
        }
    }
}

/**
 * Picks the column widths using the intrinsic sizes of the cells.
 * For each column we look at the minimum intrinsic widths of the cells spanning it and choose the largest one.
 * The widths are then scaled by the requested widths, kept between that minimum and the max constraint width,
 * and finally scaled to fit the constraints.
 */
internal fun calculateColumnWidthUsingIntrinsicSize(
    constraints: Constraints,
    screenHeightDp: Int,
    columnsInfo: List<ColumnInfo>,
    cellPlacementInfo: List<CellPlacementInfo>,
    measurables: List<Measurable>,
): List<Int> {
    // This is the height passed to the intrinsic width query. When height is unbounded,
    // screenHeightDp is passed as is.
    val modDeviceHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else screenHeightDp
    // With unbounded width, a non-zero minWidth becomes the cap for each column; a zero minWidth
    // leaves columns uncapped.
    val maxConstraintWidth = if (constraints.hasBoundedWidth) {
        constraints.maxWidth
    } else {
        constraints.minWidth.takeIf { it > 0 } ?: Constraints.Infinity
    }

    // Maps each column to the cells spanning it, keeping each cell's index into measurables.
    val columnMappedInfo = mutableMapOf<Int, MutableList<IndexedValue<CellPlacementInfo>>>()
    cellPlacementInfo
        .withIndex()
        .forEach { indexedInfo ->
            val (_, info) = indexedInfo
            (info.columnStart..info.columnStart + info.columnSpan - 1).forEach { column ->
                columnMappedInfo.getOrPut(column) { mutableListOf() } += indexedInfo
            }
        }

    // Averaging an empty list gives NaN, so with no requested widths the average falls back to
    // 240.
    val requestedWidthAvg = columnsInfo
        .map { it.requestedWidth }
        .filterNotNull()
        .average()
        .let { if (it.isNaN()) 240.0 else it }

    // Entries keep first-seen order, and a column no cell spans gets no entry. The zip below pairs
    // entries with columnsInfo by position and stops at the shorter list.
    val intrinsicsMinWidth = columnMappedInfo.entries
        .map { (_, value) ->
            value
                .maxOfOrNull { (index, info) ->
                    val minMeasured = try {
                        // If the intrinsic query throws NoSuchElementException, it is logged and
                        // counted as width 0.
                        measurables[index].minIntrinsicWidth(modDeviceHeight)
                    } catch (e: NoSuchElementException) {
                        Sawyer.w(
                            "GRID_CONFIGURATION",
                            e,
                            "Empty layout intrinsic size failure - framework issue"
                        )
                        0
                    }

                    minMeasured / info.columnSpan
                } ?: 0
        }

    // Each column gets the average min scaled by requested / average requested. With mins [100,
    // 300] and requested [120, 360], the ratios 0.5 and 1.5 give 100 and 300. A missing requested
    // width gives ratio 0, which leaves the column min. The max cap is applied last, so it wins
    // over the min.
    val intrinsicsMinAvg = intrinsicsMinWidth.average()
    val columnWidths = intrinsicsMinWidth
        .zip(columnsInfo)
        .map { (minWidth, info) ->
            val ratio = (info.requestedWidth ?: 0) / requestedWidthAvg
            (intrinsicsMinAvg * ratio).toInt().coerceAtLeast(minWidth).coerceAtMost(maxConstraintWidth)
        }
    val columnWidthsWithInfo = columnWidths.zip(columnsInfo)
    // Only visible columns count toward the total. If that total falls outside the constraints,
    // visible columns are scaled to fit. For example, a total of 1200 with a max of 900 gives
    // ratio 0.75, so 400 becomes 300. Hidden columns keep their width.
    return columnWidthsWithInfo
        .fold(0) { total, (colWidth, info) ->
            if (!info.visible) {
                total
            } else {
                total + colWidth
            }
        }.let {
            val constrained = constraints.constrainWidth(it)
            if (constrained != it) {
                val ratio = constrained.toFloat() / it
                columnWidthsWithInfo
                    .map { (width, info) ->
                        if (info.visible) {
                            (width * ratio).toInt()
                        } else {
                            width
                        }
                    }
            } else {
                columnWidths
            }
        }
}

/**
 * This function will compute the best width for columns that is equivalent between them, this will maximise the
 * space for smaller columns but not enough to cause shrinking on larger ones.
 */
internal fun calculateColumnWidth(
    minWidth: Int,
    columnsInfo: List<ColumnInfo>
): List<Int> {
    // each column gets at least a reasonable fallback width, or the min width / columns count if larger
    val targetWidth = max(240, minWidth / columnsInfo.size)

    // for each column we take the requestedWidth if available otherwise the target width
    val columnWidths = columnsInfo.map { it.requestedWidth ?: targetWidth }

    // compute the ratio
    val ratio = targetWidth / (columnWidths.sum().toFloat() / columnsInfo.size)

    // map the ratio to the column sizes and return the result
    return columnWidths.map { (ratio * it).toInt() }
}
