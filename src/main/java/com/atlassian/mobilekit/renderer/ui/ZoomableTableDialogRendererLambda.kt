/*
 * Renders a table in a dialog as a surface the user can pan and pinch-zoom. Each call to the
 * class's composable invoke keys its size, pan offsets, card flag and zoom to the container
 * constraints, so new constraints recreate them at their starting values. A pending explicit zoom
 * event is handled first, and then the transform state is built from the shared scale and these
 * local values. The Column applies node selection and the transform, and provides a toolbar to the
 * dialog content, which gets the same state holders.
 */
package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TableNodeSupport
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.LocalAdfEditorTextToolbar
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTableItem

/**
 * The scale and explicitZoomEvent holders come from the caller and are shared with it, and invoke
 * writes to both of them.
 */
internal class ZoomableTableDialogRendererLambda(
    private val tableContainerScope: TableContainerScope,
    private val renderItem: RenderTableItem,
    private val explicitZoomEvent: MutableState<ExplicitZoomUpdateEvent?>,
    private val scale: MutableFloatState,
    private val eventHandler: ZoomableTableEventHandler,
    private val tableId: String,
    private val textToolbarFactory: (View, Table, AdfEditorState, AdfEditorState, AdfEditorTextToolbar, ZoomableTableEventHandler, (Boolean, MenuItem) -> Unit) -> AdfEditorTextToolbar,
    private val table: Table,
    private val tableState: AdfEditorState,
    private val fullPageState: AdfEditorState,
    private val fullPageToolbar: AdfEditorTextToolbar,
    private val onDismissRequest: () -> Unit,
    private val tableGridComposable: @Composable (Modifier, GridState, MutableState<Boolean>, @Composable ((UITextItem<*>) -> Unit)) -> Unit,
    private val boxWithConstraintsScope: TableContainerScope,
    private val gridState: GridState,
    private val canShowCards: MutableState<Boolean>,
    private val content: @Composable (UITextItem<*>) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Size starts at the container's maximum bounds. For example, constraints of maxWidth 1080
        // and maxHeight 1920 give IntSize(1080, 1920), and the holder itself is handed on to the
        // content.
        val size = remember(tableContainerScope.constraints) {
            mutableStateOf(IntSize(tableContainerScope.constraints.maxWidth, tableContainerScope.constraints.maxHeight))
        }
        val offsetX = remember(tableContainerScope.constraints) { mutableFloatStateOf(0.0F) }
        // offsetX holds the horizontal pan and offsetY the vertical pan.
        val offsetY = remember(tableContainerScope.constraints) { mutableFloatStateOf(0.0F) }
        val shouldShowContentCards =
            remember(tableContainerScope.constraints) { mutableStateOf(false) }
        // Zoom starts at 1.0, and a RESET copies its current value into the shared scale.
        val zoom = remember(tableContainerScope.constraints) { mutableFloatStateOf(1.0F) }

        // An explicit zoom request drops the current pan offsets; a reset also restores the initial scale.
        if (explicitZoomEvent.value != ExplicitZoomUpdateEvent.NONE) {
            writeOffsetX(offsetX, 0.0F)
            writeOffsetY(offsetY, 0.0F)
            if (explicitZoomEvent.value == ExplicitZoomUpdateEvent.RESET) {
                scale.floatValue = readZoom(zoom)
            }

            // Writing NONE marks the event as handled, so the offsets are zeroed once for each
            // request. Without this write, every later recomposition would snap the pan back to
            // zero.
            explicitZoomEvent.value = ExplicitZoomUpdateEvent.NONE
        }

        // The first arguments are plain values read during this composition. The
        // ZoomableTableTransformationState gets the mutable scale and offset holders, together
        // with the event handler and table id.
        val transformableState = zoomableTableTransformableState(
            scale.floatValue,
            readZoom(zoom),
            readSize(size),
            tableContainerScope.constraints,
            readOffsetX(offsetX),
            readOffsetY(offsetY),
            ZoomableTableTransformationState(
                eventHandler,
                tableId,
                scale,
                offsetX,
                offsetY,
            ),
        )

        // The Column fills the dialog and centres its content. With lockRotationOnZoomPan set to
        // true, a gesture that has begun as a pan or zoom cannot also rotate.
        Column(
            with(renderItem) { Modifier.fillMaxSize().nodeSelection() }
                .testTag(TableNodeSupport.name)
                .transformable(transformableState, lockRotationOnZoomPan = true),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {
            val view = LocalView.current
            // Keying remember on the view means the factory runs once for each host view instead
            // of on every recomposition. The callback it gets wraps the dismiss action and the
            // full-page toolbar.
            val toolbar = remember(view) {
                textToolbarFactory(
                    view,
                    table,
                    tableState,
                    fullPageState,
                    fullPageToolbar,
                    eventHandler,
                    ContextToolbarCallback(onDismissRequest, fullPageToolbar),
                )
            }
            // The table toolbar replaces any toolbar already provided by an ancestor.
            CompositionLocalProvider(
                LocalAdfEditorTextToolbar
                    .provides(toolbar),
            ) {
                // The content receives the same offset, scale, size and zoom holders that the
                // transform state reads, so both work on one shared set of values.
                ZoomableTableDialogRendererContent(
                    tableState, tableGridComposable, offsetX, offsetY, boxWithConstraintsScope,
                    gridState, canShowCards, content, scale, shouldShowContentCards, eventHandler,
                    tableId, size, zoom,
                )
            }
        }
    }
}

/**
 * These helpers read the holders during composition, so a change to any of these values makes
 * invoke run again with fresh numbers.
 */
private fun readZoom(state: MutableFloatState) = state.floatValue

private fun readSize(state: MutableState<IntSize>): IntSize = state.value

private fun readOffsetX(offset: MutableFloatState): Float = offset.floatValue

private fun readOffsetY(offset: MutableFloatState): Float = offset.floatValue

/**
 * The write helpers set the holder directly, which lets the explicit-zoom branch clear the pan in
 * place.
 */
private fun writeOffsetX(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

private fun writeOffsetY(state: MutableFloatState, value: Float) {
    state.floatValue = value
}
