/*
 * Lays decorator content over a span of grid cells, sized and placed from the shared grid
 * manager's last layout result. The content is measured to fit the span, then shifted to the
 * span's start and aligned inside it.
 */
package com.atlassian.mobilekit.components.grid

import android.annotation.SuppressLint
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class DefaultGridDecoratorScope(
    private val gridManager: GridManager,
) : GridDecoratorScope {

    @SuppressLint("SuspiciousModifierThen")
    override fun Modifier.layoutOverCell(placement: CellPlacementInfo, align: Alignment): Modifier = then(
        layout { measurable, _ ->
            val info = gridManager.gridLayoutResult
            // The area is the sum of the covered sizes, so widths [100,150] over columns 0..1 give
            // 250. With no layout result yet, width and height fall to 0 and the content is placed
            // at the origin.
            val width = info?.columnWidths?.slice(placement.columnRange)?.sum() ?: 0
            val height = info?.rowHeights?.slice(placement.rowRange)?.sum() ?: 0

            val placeable = measurable.measure(Constraints(maxWidth = width, maxHeight = height))
            val direction = layoutDirection

            layout(placeable.width, placeable.height) {
                val x = info?.columnsStartPos?.get(placement.columnStart) ?: 0
                val y = info?.rowsStartPos?.get(placement.rowStart) ?: 0
                // The alignment offsets the content within the area and is mirrored for
                // right-to-left layouts: content 40 wide, centred in an area 100 wide, shifts by
                // 30.
                placeable.place(
                    IntOffset(x, y) + align.align(
                        IntSize(placeable.width, placeable.height),
                        IntSize(width, height),
                        direction,
                    ),
                )
            }
        },
    )
}
