/*
 * Composable content for one table cell. In editable mode it creates a BlockNodeState for the cell
 * item and registers it with the ambient selection manager under the current composite key hash.
 * It then renders the content with a modifier that reports the cell's position, and passes the
 * manager, key and state to a DisposableEffect keyed on the cell. In read-only mode it renders the
 * content without any of this selection wiring.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.components.LocalAdfSelectionManager
import com.atlassian.mobilekit.components.grid.GridItemScope
import com.atlassian.mobilekit.components.selection.BlockNodeState
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextTableCellItem

internal class TableCellContent(
    private val editable: Boolean,
    private val cell: UITextTableCellItem,
    private val renderTableItem: RenderTableItem,
    private val content: @Composable (UITextItem<*>) -> Unit,
) : @Composable (GridItemScope) -> Unit {
    @Composable
    override fun invoke(cellScope: GridItemScope) {
        if (editable) {
            // This hash of the current composition position is the key used both for registration
            // and for the disposable effect.
            val compositeKeyHash = currentCompositeKeyHash
            val selectionManager = LocalAdfSelectionManager.current
            // Keyed on cell, this creates and registers a new state only when the cell changes,
            // not on every recomposition. If there is no selection manager, the state is still
            // created but is never registered.
            val blockState = remember(cell) {
                BlockNodeState(cell.item).also { state ->
                    selectionManager?.register(compositeKeyHash, state)
                }
            }

            // Cell padding in px, handed to the position callback.
            val paddingVal = RenderTableItem.CELL_PADDING.toPx()

            // Each time the cell's layout position is reported, CellPositionCallback receives the
            // block state, grid scope, table renderer and the padding in px.
            val positionModifier = Modifier.onGloballyPositioned(
                CellPositionCallback(blockState, cellScope, renderTableItem, paddingVal),
            )

            renderTableItem.cellContent(cell, content, positionModifier)

            // Using the same cell key as remember means the effect is recreated whenever a new
            // block state is registered. It is also disposed when this content leaves composition.
            DisposableEffect(
                cell,
                CellDisposableEffect(
                    selectionManager,
                    compositeKeyHash,
                    blockState,
                ),
            )
        } else {
            renderTableItem.cellContent(cell, content)
        }
    }
}
