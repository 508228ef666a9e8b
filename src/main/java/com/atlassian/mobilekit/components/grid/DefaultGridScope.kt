/*
 * Collects, in call order, the cell configurations and decorator lambdas that a grid's content
 * declares. It also records whether any cell is clickable and whether any placement spans other
 * than exactly one column and one row.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates

class DefaultGridScope(
    placementInfo: List<CellPlacementInfo>,
) : GridScope {
    internal val items: MutableList<CellConfig> = mutableListOf()
    internal val decorators: MutableList<@Composable GridDecoratorScope.() -> Unit> = mutableListOf()

    override fun item(
        color: ((CellPlacedScope) -> Color?)?,
        border: ((CellPlacedScope) -> CellBorder?)?,
        clickable: ((CellPlacedScope, LayoutCoordinates, Offset) -> Unit)?,
        content: @Composable GridItemScope.() -> Unit,
    ) {
        items.add(CellConfig(color, border, clickable, content))

        if (clickable != null) {
            // Once any item has a click handler this stays true, even if later items have none.
            hasClickables = true
        }
    }

    override fun decorator(
        content: @Composable GridDecoratorScope.() -> Unit,
    ) {
        decorators.add(content)
    }

    internal var hasClickables: Boolean = false
        private set

    /**
     * This is fixed at construction from the given placements, not from the items added later.
     */
    internal val hasCustomSpans: Boolean = placementInfo.any { it.columnSpan != 1 || it.rowSpan != 1 }
}
