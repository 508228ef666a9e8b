/*
 * Pairs an icon and title with an action that receives a cell's placement.
 */
package com.atlassian.mobilekit.components.table

import androidx.compose.ui.graphics.painter.Painter

import com.atlassian.mobilekit.components.grid.CellPlacementInfo

data class TableMenuItem(
    val iconPainter: Painter,
    val title: String,
    val action: (CellPlacementInfo) -> Unit
)
