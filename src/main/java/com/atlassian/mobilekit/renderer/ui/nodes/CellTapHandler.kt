/*
 * Tap handler for a grid cell. It reports the tap to the table event handler, marks the tapped
 * placement as highlighted, and then picks one of two paths. If the cell's starting column and row
 * are both visible, it hides the dropdown and forwards the tap coordinates to the selection
 * manager. Otherwise it opens the dropdown instead.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.grid.CellPlacedScope
import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.components.table.TableEventHandler

private class CellTapHandler(
    private val gridState: GridState,
    private val tableEvents: TableEventHandler?,
    private val selectionManager: AdfSelectionManager?,
    private val highlightedCell: MutableState<CellPlacementInfo?>,
    private val showDropdown: MutableState<Boolean>,
) : Function3<CellPlacedScope, LayoutCoordinates, Offset, Unit> {
    override fun invoke(
        p1: CellPlacedScope,
        p2: LayoutCoordinates,
        p3: Offset,
    ) {
        // Only the start column and start row are checked, so a spanning cell is judged by its
        // first column and first row alone.
        val isColumnVisible =
            gridState.columns[p1.placement.columnStart].visible &&
                gridState.rows[p1.placement.rowStart].visible
        // The third argument is computed before highlightedCell is overwritten below, so it tells
        // the handler whether this tap hit the cell that was already highlighted.
        tableEvents?.onTableCellClicked(
            p1.placement,
            isColumnVisible,
            highlightedCell.value == p1.placement,
        )
        highlightedCell.value = p1.placement
        if (isColumnVisible) {
            showDropdown.value = false
            selectionManager?.onTap(sourceCoordinates = p2, relativeToSource = p3)
        } else {
            showDropdown.value = true
        }
    }
}
