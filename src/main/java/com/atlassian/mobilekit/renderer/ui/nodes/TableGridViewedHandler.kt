/*
 * Reports that a table was viewed, with its node id and the grid state read at call time. It does
 * nothing when no editor event handler is set.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.State

import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.events.EditorEventHandler

internal class TableGridViewedHandler(
    private val editorEventHandler: EditorEventHandler?,
    private val item: RenderTableItem,
    private val gridState: State<GridState>
) : () -> Unit {
    override fun invoke() {
        editorEventHandler?.onTableViewed(item.table.nodeId.value, gridState.value)
    }
}
