/*
 * Passes every parameter to a TableAdfSelection and invokes it at once, so this composable keeps
 * no state of its own. The offset, scale, placement-flag and intrinsic-size states all stay owned
 * by the caller.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorState

/**
 * The zoomed table's grid inside its own selection, as [TableAdfSelection] composes it.
 */
@Composable
internal fun ZoomableTableDialogRendererContent(
    tableState: AdfEditorState,
    tableGridComposable: @Composable (Modifier, GridState, MutableState<Boolean>, @Composable (UITextItem<*>) -> Unit) -> Unit,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
    boxWithConstraintsScope: TableContainerScope,
    gridState: GridState,
    canShowCards: MutableState<Boolean>,
    content: @Composable (UITextItem<*>) -> Unit,
    scale: MutableFloatState,
    tablePlaced: MutableState<Boolean>,
    eventHandler: ZoomableTableEventHandler?,
    tableId: String,
    tableIntrinsicSize: MutableState<IntSize>,
    minScale: MutableFloatState,
) {
    // Arguments are positional: four are MutableFloatState and two are MutableState<Boolean>, so
    // their order must match the constructor exactly. eventHandler may be null here.
    TableAdfSelection(
        tableState, tableGridComposable, offsetX, offsetY, boxWithConstraintsScope, gridState,
        canShowCards, content, scale, tablePlaced, eventHandler, tableId, tableIntrinsicSize, minScale,
    ).invoke()
}
