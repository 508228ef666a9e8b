package com.atlassian.mobilekit.editor

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeOptions
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.keyboard.updateProcessorIfNeeded
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.TextSelection
import kotlinx.coroutines.launch

@SuppressLint("ComposableNaming")
@Composable
fun processSelectionListener(
    selectionManager: AdfSelectionManager,
    state: AdfEditorState,
) {
    val adfExperiments = LocalAdfExperiments.current
    val selectionListener = LocalSelectionListener.current

    val mainSelection = state.mainSelection
    // Keyed on from and to, so the block runs only when the selection range changes, not on every
    // recomposition; the stored true is only a marker.
    rememberSaveable(mainSelection.from, mainSelection.to) {
        adfExperiments?.selectionChanged(mainSelection, state)
        // Experiments are notified even when no listener is installed.
        if (selectionListener == null) return@rememberSaveable true
        val paragraphSelections = selectionManager.selections()
            .map {
                ParagraphSelectionData(
                    paragraphItem = it.first.paragraphItem,
                    selection = it.second,
                    coordinates = it.first.layoutCoordinates,
                )
            }
        val processed = selectionListener.selectionChanged(mainSelection, paragraphSelections)
        // In a read-only editor, a selection the listener reports as handled is cleared.
        if (!state.editable && processed) {
            state.clearMainSelection()
        }
        true
    }
}

@Composable
fun AdfEditorState.reloadDataForNode(
    node: Node,
) {
    LocalUiNodesRegistry.current.withDataFetcher(node) { nodeDataFetcher: NodeDataFetcher<Node> ->
        nodeDataFetcher.loadNodeData(node)?.also { data ->
            nodesLoadedData.put(node.nodeId, data)
            // Data and key are stored together, only when loadNodeData returns non-null; null
            // leaves earlier entries untouched.
            nodesLoadedKeys.put(node.nodeId, nodeDataFetcher.getKey(node))
        }
    }
}

@Composable
private fun scrollToTextSelectionIfNeeded(
    state: AdfEditorState,
) {
    // Only a TextSelection yields a node id; any other selection skips scrolling.
    val nodeId = state.mainSelection
        .let { it as? TextSelection }
        ?.let { node(it) }
        ?.nodeId

    val view = LocalView.current
    nodeId?.let {
        useDebounce(it) { nodeId, coroutineScope ->
            val insets = ViewCompat.getRootWindowInsets(view)
            // With the IME already visible the scroll runs at once; otherwise it is launched on
            // the coroutine scope.
            if (insets?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                scrollToSelectionIfNeeded(state, nodeId, coroutineScope)
            } else {
                coroutineScope.launch {
                    scrollToSelectionIfNeeded(state, nodeId, coroutineScope)
                }
            }
        }
    }
}

private val LocalSelectionListener =
    compositionLocalOf<SelectionListener?> { null }

@SuppressLint("ComposableNaming")
@Composable
private fun updateInputSession(
    state: AdfEditorState,
    selectionManager: AdfSelectionManager,
    autoFocus: Boolean,
    imeOptions: ImeOptions,
    contentProcessor: AdfContentProcessor,
    configuration: AdfEditorConfiguration,
) {
    // Read-only editors still refresh the processor even when not enabled.
    if (state.enabled || !state.editable) {
        val processor = updateProcessorIfNeeded(
            state,
            selectionManager,
            configuration,
        )
        // Without a text input service the processor is still updated, but no session is touched.
        val textInputService = LocalTextInputService.current ?: return
        val adfExperiments = LocalAdfExperiments.current
        try {
            val selection = state.pmState.selection
            if (selection.from == 0 && selection.to == 0 && state.doc.content.childCount > 0) {
                // Selection sits at the very start of a non-empty document: close the input session
                state.inputSession?.dispose()
                state.inputSession = null
            } else {
                // && binds tighter than ||: reopen when focused with a closed session, or start
                // one when none exists and autoFocus or focus asks for it.
                if (state.hasFocus && state.inputSession?.isOpen == false || state.inputSession == null && (autoFocus || state.hasFocus)
                ) {
                    state.inputSession =
                        textInputService.startInput(
                            value = processor,
                            imeOptions = imeOptions,
                            onEditCommand = { ops ->
                                applyTextCommands(
                                    contentProcessor = contentProcessor,
                                    state = state,
                                    ops = ops,
                                    adfExperiments = adfExperiments,
                                )
                            },
                            onImeActionPerformed = { Sawyer.d { "Ime action performed: imeAction=$it" } },
                        )
                }
            }
        } catch (e: Exception) {
            // The error is logged and rethrown, so callers still see the failure.
            Sawyer.e(e) { "Error while updating text InputSession" }
            throw e
        }
    }
}
