/*
 * Background callback for grid cells that turns a placed cell's scope into an optional color,
 * using the captured theme colors and table cell.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.components.grid.CellPlacedScope
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColors
import com.atlassian.mobilekit.renderer.ui.UITextTableCellItem

private class CellBackground(
    private val renderTableItem: RenderTableItem,
    private val atlasColors: AtlasColors,
    private val cell: UITextTableCellItem,
) : Function1<CellPlacedScope, Color?> {
    override fun invoke(p1: CellPlacedScope): Color? {
        // The with block puts renderTableItem in scope so computeBackground can be called with the
        // cell scope as its receiver; a null result is passed through as is.
        return with(renderTableItem) { p1.computeBackground(atlasColors, cell) }
    }
}
