/*
 * Wraps a zoomable table in a selection scope so that its text can be selected. It is used as a
 * composable lambda. Invoking it opens an AdfSelection on the table's own editor state. It then
 * passes the resulting selection manager to a TableSelectionContent built from the same fields,
 * which draws the grid. The offsets, scales, placement flag and intrinsic size are mutable state
 * objects that the placement and transformation handlers also update.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.atlassian.mobilekit.components.AdfSelection
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState

/**
 * The fields hold the state shared with the table's gesture handling. Each one goes unchanged to
 * TableSelectionContent, so this class adds only the selection scope around it.
 */
internal class TableAdfSelection(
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
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // A new default NativeEditorConfiguration and empty padding are created on every
        // composition. forZoomableTable is set because this scope hosts a zoomable table and not
        // the full editor.
        AdfSelection(
            configuration = NativeEditorConfiguration(),
            state = tableState,
            contentPadding = PaddingValues(),
            forZoomableTable = true,
        ) { selectionManager ->
            TableSelectionContent(
                tableState = tableState,
                tableGridComposable = tableGridComposable,
                offsetX = offsetX,
                offsetY = offsetY,
                boxWithConstraintsScope = boxWithConstraintsScope,
                gridState = gridState,
                canShowCards = canShowCards,
                content = content,
                scale = scale,
                tablePlaced = tablePlaced,
                evenHandler = evenHandler,
                tableId = tableId,
                tableIntrinsicSize = tableIntrinsicSize,
                minScale = minScale,
            )(selectionManager)
        }
    }
}
