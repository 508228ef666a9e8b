package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.ui.layout.LayoutCoordinates
import com.atlassian.mobilekit.components.grid.GridItemScope
import com.atlassian.mobilekit.components.selection.BlockNodeState

/**
 * Records where a table cell's content was placed: its coordinates, and the space it occupies
 * with the cell padding around it, for the selection to find the cell by.
 */
internal class CellPositionCallback(
    private val blockState: BlockNodeState,
    private val cellScope: GridItemScope,
    private val renderTableItem: RenderTableItem,
    private val padding: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        blockState.layoutCoordinates = coordinates
        blockState.occupiedSpace = cellScope.gridManager.gridLayoutResult?.let {
            renderTableItem.cellSize(it, cellScope.placement, padding)
        }
    }
}
