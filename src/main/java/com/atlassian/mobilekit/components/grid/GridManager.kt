/*
 * A shared mutable holder for the grid's layout coordinates and last layout result; both start as
 * null.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.ui.layout.LayoutCoordinates

class GridManager {
    var layoutCoordinates: LayoutCoordinates? = null
    var gridLayoutResult: GridLayoutResult? = null
}
