/*
 * Evaluates a cell's colour and border lambdas once against the placed cell; either one is null if
 * it is unset or its lambda returns null.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.ui.graphics.Color

internal class DrawableCell(placedCell: PlacedCell, cellConfig: CellConfig) {
    val color: Color?
    val border: CellBorder?
    val placement: CellPlacementInfo

    init {
        color = cellConfig.color?.invoke(placedCell)
        border = cellConfig.border?.invoke(placedCell)
        placement = placedCell.placement
    }
}
