/*
 * Background callback that ignores the cell scope and returns the theme's table header background
 * for every cell it is applied to.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.components.grid.CellPlacedScope
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColors

private class HeaderBackgroundColor(
    private val atlasColors: AtlasColors,
) : Function1<CellPlacedScope, Color> {
    override fun invoke(p1: CellPlacedScope): Color {
        return atlasColors.table.headerBackground
    }
}
