package com.atlassian.mobilekit.components.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * A view model useful when laying out or drawing cells within a grid.
 */
class PlacedCell(
    gridState: GridState,
    override val placement: CellPlacementInfo,
    private val clickable: (CellPlacedScope.(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset) -> Unit)?,
    val content: @Composable() (GridItemScope.() -> Unit),
) : CellClickListener, CellPlacedScope {

    /**
     * slice throws if the range runs past the grid, so the grid must be extended first. The copy
     * is taken once, so later grid changes are not seen here.
     */
    override val cellColumns: List<ColumnInfo> = gridState.columns.slice(placement.columnRange)
    override val cellRows: List<RowInfo> = gridState.rows.slice(placement.rowRange)

    /**
     * When this cell is clicked the optional block of click behaviour provided during construction
     * will be executed
     */
    override fun onClick(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset) {
        // Does nothing without a click block; the cell is the receiver.
        clickable?.invoke(this, sourceCoordinates, relativeToSource)
    }
}
