package com.atlassian.mobilekit.components.grid

import androidx.compose.foundation.layout.BoxScope

/**
 * The scope of a grid cell's content: the cell's box, its placement, and the grid's manager.
 */
interface GridItemScope : BoxScope, CellPlacedScope {
    val gridManager: GridManager
}
