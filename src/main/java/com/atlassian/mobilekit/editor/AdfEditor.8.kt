package com.atlassian.mobilekit.editor

import android.view.KeyEvent.KEYCODE_BACK
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.insertTextAtCursor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setImeAction
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.semantics.setTextSelectionRange
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import com.atlassian.mobilekit.components.AdfParagraphField
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.selection.HandleState
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.state.Selection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The back key is consumed only while a text selection is shown. In every other case it returns
 * false, so the event keeps propagating to outer handlers.
 */
internal fun Modifier.previewKeyEventToDeselectOnBack(state: AdfEditorState, manager: AdfSelectionManager): Modifier =
    onPreviewKeyEvent { event ->
        if (state.selectionManagerState.handleState == HandleState.Selection && event.cancelsTextSelection()) {
            manager.deselect()
            true
        } else {
            false
        }
    }

/**
 * Only the key-up of back counts, so a selection is cancelled once per press and the key-down
 * passes through.
 */
fun KeyEvent.cancelsTextSelection() = nativeKeyEvent.keyCode == KEYCODE_BACK && type == KeyEventType.KeyUp

internal fun Modifier.editable(
    imeOptions: ImeOptions,
    selectionManager: AdfSelectionManager,
    contentProcessor: AdfContentProcessor,
    state: AdfEditorState,
    autoFocus: Boolean,
    configuration: AdfEditorConfiguration
): Modifier = composed {
    processSelectionListener(selectionManager, state)
    scrollToTextSelectionIfNeeded(state)
    updateInputSession(
        state,
        selectionManager,
        autoFocus,
        imeOptions,
        contentProcessor,
        configuration
    )
    processLaunchedEffects(state = state, autoFocus = autoFocus)

    // Keyed on state, so the effect is disposed and restarted when a different editor state is
    // passed in.
    DisposableEffect(state) { editableEffect(state) }
    this
}

/**
 * Scrolls to the node with the given id when it is not laid out or not visible,
 * otherwise scrolls to the cursor inside that node.
 */
fun scrollToSelectionIfNeeded(state: AdfEditorState, nodeId: NodeId, scope: CoroutineScope) {
    val selectedNodeSelectionState = state.selectionManagerState.paragraph(nodeId)
    val scrollToTextCursorRectBounds = selectedNodeSelectionState?.layoutCoordinates?.boundsInRoot()
    // An empty bounds rectangle means the paragraph is laid out but clipped out of view, so it is
    // handled like a paragraph with no selection state. Missing layout coordinates do not force a
    // node scroll.
    val scrollRequired = scrollToTextCursorRectBounds != null && scrollToTextCursorRectBounds.isEmpty
    if (selectedNodeSelectionState == null || scrollRequired) {
        state.scrollToNode(
            { _, _ ->
                state.scrollState.nodeToScrollTo = null
                scope.launch { scrollToVisibleNodeCursor(state) }
            },
            { it.nodeId == nodeId }
        )
    } else {
        scope.launch {
            scrollToVisibleNodeCursor(state)
        }
    }
}

internal suspend fun scrollToVisibleNodeCursor(state: AdfEditorState) {
    val focusNode = state.selectionsSingleNoHighlight()
    val focusSelection = focusNode?.second
    val offset = focusSelection?.second
    // A negative offset is skipped, as is a missing focus node or selection.
    if (focusNode != null && offset != null && offset >= 0) {
        focusNode.first.scrollToOffset(offset)
    }
}

@Composable
private fun editorSemantics(
    modifier: Modifier,
    options: ImeOptions,
    state: AdfEditorState,
    processor: AdfContentProcessor,
    experiments: AdfExperiments
): Modifier = modifier.semantics(mergeDescendants = false) {
    with(SemanticsProperties) {
        setImeAction(options.imeAction)
        // Reports the main selection's from and to positions as the field's selection range.
        setTextSelectionRange(state.mainSelection.toTextRange())
        if (!state.enabled) disabled()
        editable(state.editable)

        // Returning true reports the accessibility action as handled. The text change goes through
        // updateState.
        setText { text ->
            state.updateState {
                editorSemanticsSetText(text.text, state, processor, experiments)
            }
            true
        }

        insertTextAtCursor { text ->
            state.updateState {
                editorSemanticsInsert(text.text, state, processor, experiments)
            }
            true
        }
    }
}

private fun SemanticsPropertyReceiver.editable(value: Boolean) {
    set(SemanticsProperties.IsEditable, value)
}

private fun Selection.toTextRange() =
    TextRange(from, to)

/**
 * The default listener ignores every event, so reading this without a provider is harmless.
 */
val LocalSelectionListener: ProvidableCompositionLocal<SelectionListener> = compositionLocalOf {
    SelectionListener { }
}

@Composable
private fun RenderNodeContent(
    item: UITextItem<*>,
    state: AdfEditorState,
    registry: UiNodesRegistry
) {
    item.Decorator { item ->
        when (item) {
            is UITextParagraphItem -> {
                // Both derived values are recreated for a new item and recomputed only when the
                // state they read changes.
                val markData = remember(item) { derivedStateOf { renderNodeContentMarkData(state, item) } }
                val nodeData = remember(item) { derivedStateOf { renderNodeContentNodeData(state, item) } }
                AdfParagraphField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    node = item,
                    nodeData = nodeData.value,
                    markData = markData.value,
                    editable = state.editable,
                    inlineNodesPresenter = registry.inlineNodesPresenter,
                    inlineNodesBackgroundDrawer = registry.inlineNodesBackgroundDrawer,
                    markBackgroundDrawer = registry.markBackgroundDrawer
                )
            }
            else -> {
                // Children read this item as their parent node.
                CompositionLocalProvider(
                    LocalParentNodeProvider provides item /* Emit this item to be consumed by children */
                ) {
                    renderNodeContentChild(item, state, registry)
                }
            }
        }
    }
}
