package com.atlassian.mobilekit.components.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Items become the grid's cells in call order. Decorators are measured with the grid's own
 * constraints and placed at the grid origin, so each must position itself.
 */
interface GridScope {
    /**
     * Add a new item to the grid.
     *
     * Optional arguments that can be provided:
     * - [border]: allows to customise the cell border, this will overwrite the default configuration if present
     * - [color]: allows to customise the cell background color
     * - [clickable]: called when the cell is clicked
     */
    fun item(
        color: ((CellPlacedScope) -> Color?)? = null,
        border: ((CellPlacedScope) -> CellBorder?)? = null,
        clickable: ((
            cellPlacedScope: CellPlacedScope,
            layoutCoordinates: LayoutCoordinates,
            offset: Offset
        ) -> Unit)? = null,
        content: @Composable GridItemScope.() -> Unit,
    )

    /**
     * Add a decorator composable to the grid, the composable has to individually position themselves.
     * See [GridDecoratorScope] for more information
     */
    fun decorator(
        content: @Composable GridDecoratorScope.() -> Unit
    )
}
