/*
 * Gives grid cell content a Box scope, the placed cell's scope and the grid manager, all by
 * delegation. The align and matchParentSize modifiers are forwarded explicitly to the wrapped Box
 * scope.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class DefaultGridItemScope(
    private val boxScope: BoxScope,
    cellPlacedScope: CellPlacedScope,
    override val gridManager: GridManager,
) : GridItemScope, BoxScope by boxScope, CellPlacedScope by cellPlacedScope {
    override fun Modifier.align(alignment: Alignment): Modifier = with(boxScope) {
        this@align.align(alignment)
    }

    override fun Modifier.matchParentSize(): Modifier = with(boxScope) {
        this@matchParentSize.matchParentSize()
    }
}
