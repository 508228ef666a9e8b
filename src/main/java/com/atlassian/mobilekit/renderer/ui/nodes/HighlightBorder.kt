/*
 * Border callback that draws a 2 dp border in the theme's highlight color around the cell whose
 * placement matches the highlighted state, and no border on any other cell.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.components.grid.CellBorder
import com.atlassian.mobilekit.components.grid.CellPlacedScope
import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColors

private class HighlightBorder(
    private val atlasColors: AtlasColors,
    private val highlightedCell: MutableState<CellPlacementInfo?>,
) : Function1<CellPlacedScope, CellBorder?> {
    override fun invoke(p1: CellPlacedScope): CellBorder? {
        // While the highlight is null, no placement equals it, so every cell gets a null border.
        return if (p1.placement == highlightedCell.value) {
            CellBorder(width = 2.dp, color = atlasColors.table.borderHighlightColor)
        } else {
            null
        }
    }
}
