/*
 * Handles the table's expand action. It reports the click to the editor event handler, if any,
 * with the table's node id and the grid state at that moment, then opens the dialog.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.events.EditorEventHandler

internal class TableGridToolbarExpand(
    private val editorEventHandler: EditorEventHandler?,
    private val item: RenderTableItem,
    private val gridState: State<GridState>,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editorEventHandler?.expandTableClicked(item.table.nodeId.value, gridState.value)
        showDialog.value = true
    }
}
