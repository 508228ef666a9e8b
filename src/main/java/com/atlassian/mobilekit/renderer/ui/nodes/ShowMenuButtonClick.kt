/*
 * Click handler for a cell's menu button. It notifies the table event handler, if there is one,
 * with the cell placement and then opens the dropdown.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState

import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.components.table.TableEventHandler

private class ShowMenuButtonClick(
    private val tableEvents: TableEventHandler?,
    private val placement: CellPlacementInfo,
    private val showDropdown: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        tableEvents?.onTableCellShowMenuButtonClicked(placement)
        showDropdown.value = true
    }
}
