/*
 * Builds a ZoomableTableDialogRendererLambda from every parameter and invokes it on the spot, so
 * this composable adds no layout or state of its own. All the mutable state it receives (the zoom
 * event, the scale and the cards flag) belongs to the caller and is only passed through.
 */
package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTableItem

/**
 * The zoomed table's body in its container, as [ZoomableTableDialogRendererLambda] composes it.
 */
@Composable
internal fun ZoomableTableContentBody(
    scope: TableContainerScope,
    renderTableItem: RenderTableItem,
    explicitZoomEventState: MutableState<ExplicitZoomUpdateEvent?>,
    scaleState: MutableFloatState,
    eventHandler: ZoomableTableEventHandler,
    tableId: String,
    textToolbarFactory: (View, Table, AdfEditorState, AdfEditorState, AdfEditorTextToolbar, ZoomableTableEventHandler, (Boolean, MenuItem) -> Unit) -> AdfEditorTextToolbar,
    table: Table,
    tableState: AdfEditorState,
    fullEditorState: AdfEditorState,
    fullPageToolbar: AdfEditorTextToolbar,
    onDismissRequest: () -> Unit,
    tableGridComposable: @Composable (Modifier, GridState, MutableState<Boolean>, @Composable (UITextItem<*>) -> Unit) -> Unit,
    rowScope: TableContainerScope,
    gridState: GridState,
    canShowCards: MutableState<Boolean>,
    content: @Composable (UITextItem<*>) -> Unit,
) {
    // A new lambda object is made on each recomposition and is not remembered. Arguments go by
    // position, and several share a type (scope and rowScope, tableState and fullEditorState), so
    // swapping two would still compile but wire them wrongly.
    ZoomableTableDialogRendererLambda(
        scope, renderTableItem, explicitZoomEventState, scaleState, eventHandler, tableId,
        textToolbarFactory, table, tableState, fullEditorState, fullPageToolbar, onDismissRequest,
        tableGridComposable, rowScope, gridState, canShowCards, content,
    ).invoke()
}
