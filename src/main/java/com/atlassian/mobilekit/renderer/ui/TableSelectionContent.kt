/*
 * Composes a table grid inside a selection scope. On each composition it binds the selection
 * manager to the current text toolbar and syncs the manager with the table's editor state. It then
 * builds a modifier chain that sizes the grid, applies the shared scale and offsets as a graphics
 * layer, hooks TableOnPlaced to the first placement, and finally adds the manager's own modifier.
 * The caller's grid composable draws the table with that chain.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.LocalAdfEditorTextToolbar
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.processSelectionListener

internal class TableSelectionContent(
    private val tableState: AdfEditorState,
    private val tableGridComposable: @Composable (Modifier, GridState, MutableState<Boolean>, @Composable (UITextItem<*>) -> Unit) -> Unit,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val boxWithConstraintsScope: TableContainerScope,
    private val gridState: GridState,
    private val canShowCards: MutableState<Boolean>,
    private val content: @Composable (UITextItem<*>) -> Unit,
    private val scale: MutableFloatState,
    private val tablePlaced: MutableState<Boolean>,
    private val evenHandler: ZoomableTableEventHandler?,
    private val tableId: String,
    private val tableIntrinsicSize: MutableState<IntSize>,
    private val minScale: MutableFloatState,
) : @Composable (AdfSelectionManager) -> Unit {

    @Composable
    override fun invoke(selectionManager: AdfSelectionManager) {
        // The toolbar comes from the composition local, so the selection menus use whichever
        // toolbar the surrounding tree provides.
        selectionManager.textToolbar = LocalAdfEditorTextToolbar.current
        val modifier = Modifier
            .then(selectionManager.modifier)
        // The manager is connected to the table state through the selection listener, then
        // refreshed from that state, on every recomposition.
        processSelectionListener(selectionManager, tableState)
        selectionManager.selectionUpdated(tableState)

        // Unbounded wrapping lets the grid measure larger than its parent. The minimum width
        // widens any table narrower than 300 dp to 300 dp, and no minimum height is set.
        val layoutModifier = Modifier
            .wrapContentSize(unbounded = true)
            .defaultMinSize(minWidth = 300.dp, minHeight = 0.dp)
        // The block is keyed on the offset state objects and not on their values, so the same
        // block is kept while only the values change. Scale is not a key.
        val graphicsLayerModifier = remember(offsetX, offsetY) {
            TableGraphicsLayerBlock(scale, offsetX, offsetY)
        }

        // tablePlaced is read as a plain value during composition, so after TableOnPlaced sets it
        // to true, the next recomposition passes true to the placement hook.
        val gridModifier = layoutModifier
            .graphicsLayer(graphicsLayerModifier)
            .onZoomTablePlacedOnce(
                tablePlaced = tablePlaced.value,
                boxWithConstraintsScope = boxWithConstraintsScope,
                onPlacedFirst = TableOnPlaced(
                    evenHandler, tableId, boxWithConstraintsScope,
                    tablePlaced, tableIntrinsicSize, scale, minScale, offsetX, offsetY,
                ),
            )
            .then(modifier)

        // The caller's grid receives the full modifier chain together with the grid state, the
        // card visibility flag and the per-item content.
        tableGridComposable(
            gridModifier,
            gridState,
            canShowCards,
            content,
        )
    }
}
