package com.atlassian.mobilekit.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import kotlinx.collections.immutable.PersistentList

@Composable
private fun withEventHandler(
    code: Any,
    enabled: Boolean,
    editable: Boolean,
    configuration: AdfEditorConfiguration,
    eventHandler: EditorEventHandler?,
    body: @Composable () -> Unit,
) {
    val codeId = code.hashCode()
    Sawyer.v { "withEventHandler: code = $codeId" }
    val handler = eventHandler ?: LocalEditorEventHandler.current
    if (handler != null) {
        // Reported only once for the lifetime of this composition
        remember {
            handler.editorCreationStart(editable, enabled, configuration)
            true
        }
        // Runs on the first composition, right after creationStart, and again whenever editable,
        // enabled or configuration changes.
        remember(editable, enabled, configuration) {
            handler.reconfigure(editable, enabled, configuration)
            true
        }
        body()
        // Keyed on Unit, so disposal is reported only when this leaves composition, not on
        // reconfiguration.
        DisposableEffect(Unit) {
            onDispose {
                editorDisposeHandler(handler, editable, enabled, configuration)
            }
        }
        // Placed after body() so completion is reported once, after the editor content has first
        // composed.
        remember {
            handler.editorCreationComplete(editable, enabled, configuration)
            true
        }
    } else {
        body()
    }
}

@Composable
private fun RenderGroupedChildNodes(
    list: PersistentList<out UITextItem<*>>,
    state1: AdfEditorState,
    registry: UiNodesRegistry,
) {
    // An empty list also falls through to RenderWrappableNode.
    when (list.size) {
        1 -> list.first().also { item ->
            if (item is Wrappable && item.isWrapped()) {
                val arrangement = when (item.wrapType) {
                    WrapType.END_TOP -> Arrangement.End
                    WrapType.START_TOP -> Arrangement.Start
                }
                // Full width gives the arrangement room to push a wrapped item to the start or end
                // edge.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = arrangement,
                    verticalAlignment = Alignment.Top,
                ) {
                    RenderNode(item, state1, registry)
                }
            } else {
                RenderNode(item, state1, registry)
            }
        }
        else -> RenderWrappableNode(list, state1, registry,)
    }
}
