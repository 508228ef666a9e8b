/*
 * Builds a GridState for a rendered table. Each cell's row and column spans become span info, cell
 * placement is computed from those spans, and the result is paired with the given column and row
 * state lists, which are passed as the same references.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.components.grid.ColumnInfo
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.components.grid.RowInfo
import com.atlassian.mobilekit.components.grid.SpanInfo

internal class TableGridStateProvider(
    private val columnInfo: SnapshotStateList<ColumnInfo>,
    private val rowInfo: SnapshotStateList<RowInfo>,
    private val item: RenderTableItem
) : () -> GridState {
    override fun invoke(): GridState {
        val spanInfos = item.items.map { row ->
            buildList {
                // The number column takes a single cell at the start of each row
                if (item.table.isNumberColumnEnabled) add(SpanInfo.SINGLE_CELL)
                row.forEach { cell ->
                    add(SpanInfo(rowSpan = cell.rowSpan, columnSpan = cell.colSpan))
                }
            }
        }
        // For example, with the number column enabled, a row whose single cell has rowSpan 1 and
        // colSpan 2 becomes [SINGLE_CELL, SpanInfo(1, 2)], so placement puts the content cell
        // after the number cell.
        val cellPlacementInfo = CellPlacementInfo.calculate(spanInfos)

        return GridState(columnInfo, rowInfo, cellPlacementInfo)
    }
}
