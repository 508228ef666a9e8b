/*
 * Wraps the zoomable table body so that its descendants see the table's own editor state and a
 * selection listener through composition locals. Calling the instance builds the listener once
 * from the optional factory. The factory gets the table id, the dismiss callback, both editor
 * states and the event handler. The call then provides tableState as LocalAdfEditorState and the
 * listener as LocalSelectionListener around ZoomableTableContentBody. Every other constructor
 * value is passed through unchanged, so the instance works as a bundle of arguments for that body.
 */
package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.LocalSelectionListener
import com.atlassian.mobilekit.editor.SelectionListener
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTableItem

/**
 * Holds two editor states: tableState is what the table content reads, and fullEditorState is only
 * handed on to the factories and the body.
 */
internal class ZoomableTableContainerContent(
    private val tableState: AdfEditorState,
    private val selectionListenerFactory: ((String, () -> Unit, AdfEditorState, AdfEditorState, ZoomableTableEventHandler) -> SelectionListener)?,
    private val tableId: String,
    private val onDismissRequest: () -> Unit,
    private val fullEditorState: AdfEditorState,
    private val eventHandler: ZoomableTableEventHandler,
    private val renderTableItem: RenderTableItem,
    private val explicitZoomEventState: MutableState<ExplicitZoomUpdateEvent?>,
    private val scaleState: MutableFloatState,
    private val textToolbarFactory: (
        View,
        Table,
        AdfEditorState,
        AdfEditorState,
        AdfEditorTextToolbar,
        ZoomableTableEventHandler,
        (Boolean, MenuItem) -> Unit
    ) -> AdfEditorTextToolbar,
    private val table: Table,
    private val fullPageToolbar: AdfEditorTextToolbar,
    private val tableGridComposable: @Composable (
        modifier: Modifier,
        gridState: GridState,
        canShowCards: MutableState<Boolean>,
        content: @Composable (UITextItem<*>) -> Unit
    ) -> Unit,
    private val gridState: GridState,
    private val canShowCards: MutableState<Boolean>,
    private val content: @Composable (UITextItem<*>) -> Unit,
) {

    /**
     * Declared as an operator so a caller can use an instance like a composable function taking
     * the container scope.
     */
    @Composable
    operator fun invoke(scope: TableContainerScope) {
        // remember has no keys, so the listener is built on first composition and kept at this
        // call site. A new instance composed in the same place reuses the old listener instead of
        // calling the factory again.
        val selectionListener = remember {
            // When no factory is supplied, this yields null, and null is what
            // LocalSelectionListener then provides.
            selectionListenerFactory?.invoke(
                tableId,
                onDismissRequest,
                tableState,
                fullEditorState,
                eventHandler
            )
        }

        // Providing tableState here overrides any outer LocalAdfEditorState, so nodes inside the
        // table read the table's state rather than fullEditorState.
        CompositionLocalProvider(
            LocalAdfEditorState provides tableState,
            LocalSelectionListener provides selectionListener
        ) {
            // The same TableContainerScope is passed both as scope and as rowScope.
            ZoomableTableContentBody(
                scope = scope,
                renderTableItem = renderTableItem,
                explicitZoomEventState = explicitZoomEventState,
                scaleState = scaleState,
                eventHandler = eventHandler,
                tableId = tableId,
                textToolbarFactory = textToolbarFactory,
                table = table,
                tableState = tableState,
                fullEditorState = fullEditorState,
                fullPageToolbar = fullPageToolbar,
                onDismissRequest = onDismissRequest,
                tableGridComposable = tableGridComposable,
                rowScope = scope,
                gridState = gridState,
                canShowCards = canShowCards,
                content = content
            )
        }
    }
}
