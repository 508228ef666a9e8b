/*
 * Clears the cell highlight and closes the dropdown, but only if the captured placement is still
 * the highlighted one, so a call for another cell changes nothing.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState

import com.atlassian.mobilekit.components.grid.CellPlacementInfo

private class ClearHighlightedCell(
    private val placement: CellPlacementInfo,
    private val highlightedCell: MutableState<CellPlacementInfo?>,
    private val showDropdown: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if (placement == highlightedCell.value) {
            highlightedCell.value = null
            showDropdown.value = false
        }
    }
}
