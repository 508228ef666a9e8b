/*
 * Supplies the grid's position arithmetic and tap handling. Prefix sums turn sizes into start
 * positions, and cell offsets and sizes are read from those. A tap is mapped by binary search to a
 * column and row, then passed to each cell whose span covers it.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput

// Start position of every index, followed by the total sum
internal fun IntArray.runningSum(): IntArray {
    // Empty input yields [0]: no start positions, only the zero total.
    if (this.size == 0) return intArrayOf(0)

    // Widths [100,150] give [0,100,250].
    val sums = IntArray(this.size + 1)
    var sumSoFar = 0
    sums[0] = sumSoFar
    for ((i, value) in this.withIndex()) {
        sumSoFar += value
        sums[i + 1] = sumSoFar
    }

    return sums
}

fun GridLayoutResult.offset(info: CellPlacementInfo): Offset =
    Offset(columnsStartPos[info.columnStart].toFloat(), rowsStartPos[info.rowStart].toFloat())

/**
 * A size is the gap between the start positions at the two ends of the span: column 0 spanning 2
 * columns over [0,100,250] is 250 wide.
 */
fun GridLayoutResult.size(info: CellPlacementInfo): Size =
    Size(
        (columnsStartPos[info.columnStart + info.columnSpan] - columnsStartPos[info.columnStart]).toFloat(),
        (rowsStartPos[info.rowStart + info.rowSpan] - rowsStartPos[info.rowStart]).toFloat(),
    )

internal fun Modifier.gridClickable(
    gridManager: GridManager,
    cells: List<PlacedCell>,
): Modifier {
    val clickInfo = cells.map { it.placement to it }
    // The pointer input is keyed on the pairs, so gesture detection restarts when the cell list
    // changes.
    return pointerInput(clickInfo) {
        // happens on downUp
        detectTapGestures {
            it.route(gridManager, clickInfo)
        }
    }
}

fun Offset.route(gridManager: GridManager, placementInfo: List<Pair<CellPlacementInfo, CellClickListener>>) {
    // Binary search
    val (column, row) = (gridManager.gridLayoutResult?.let { result ->
        val column = result.columnsStartPos.findStartIndex(this.x.toInt())
        val row = result.rowsStartPos.findStartIndex(this.y.toInt())
        column to row
    } ?: (0 to 0))

    // Every cell whose span covers the tap is notified, so overlapping cells all receive the
    // click. Without a layout result, the tap is treated as column 0, row 0.
    for ((placementInfo, cellClickListener) in placementInfo) {
        if (
            (column in placementInfo.columnStart until placementInfo.columnStart + placementInfo.columnSpan) &&
            (row in placementInfo.rowStart until placementInfo.rowStart + placementInfo.rowSpan)
        )

            gridManager.layoutCoordinates?.let {
                cellClickListener.onClick(it, this)
            }
    }
}

// Index of the last start position not greater than key
private fun IntArray.findStartIndex(key: Int): Int {
    val index = this.binarySearch(key)

    // A miss returns -(insertion point)-1, so this gives the insertion point minus one: key 120 in
    // [0,100,250] returns -3, which gives column 1.
    return if (index < 0) -index - 2 else index
}
