/*
 * Grid-wide settings for the measure policy: how column widths are chosen, the default cell
 * border, and the lazy layout options.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.editor.TableLazyLayoutOptions

/**
 * With useIntrinsicsForColumnWidth false, each cell is forced to its columns' full width and at
 * least 100 px of height per spanned row.
 */
data class GridOptions(
    val useIntrinsicsForColumnWidth: Boolean = false,
    val cellBorder: CellBorder = CellBorder(
        width = 1.dp,
        color = Color.Black
    ),
    val lazyLayoutOptions: TableLazyLayoutOptions = TableLazyLayoutOptions()
)
