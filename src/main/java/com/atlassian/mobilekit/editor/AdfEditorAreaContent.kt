package com.atlassian.mobilekit.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeOptions
import com.atlassian.mobilekit.components.AdfEditorGutter
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.textCursor
import com.atlassian.mobilekit.components.keyboard.editorKeyInput
import com.atlassian.mobilekit.editor.actions.LocalEditableSupportRegistry
import com.atlassian.mobilekit.editor.toolbar.isEmptyDoc
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.UITextItem

/**
 * Content of the editor area taken out in a separate composable
 *
 * @param currentContextToolbar text toolbar set on the selection manager
 * @param imeOptions configuration of the virtual keyboard associated with the editor
 * @param contentProcessor processor of the editor content
 * @param contentPadding content padding
 * @param backgroundColor background color
 * @param modifier to be applied to the layout of the editor
 * @param state [AdfEditorState] the state of the editor, containing PM state, editor mode...
 * */
internal class AdfEditorAreaContent(
    private val currentContextToolbar: AdfEditorTextToolbar?,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val contentPadding: PaddingValues,
    private val state: AdfEditorState,
    private val imeOptions: ImeOptions,
    private val contentProcessor: AdfContentProcessor,
    private val autoFocus: Boolean,
    private val configuration: AdfEditorConfiguration,
    private val hint: String?,
) {
    /**
     * Editable mode adds input, cursor, key handling and back-key deselection to the surface.
     * Read-only mode only attaches a selection listener.
     */
    @Composable
    operator fun invoke(editorSurfaceScope: AdfSelectionManager) {
        // This is set on every recomposition, so the selection manager always uses this instance's
        // toolbar.
        editorSurfaceScope.textToolbar = currentContextToolbar
        val editorModifier = modifier
            .background(backgroundColor)
            .then(editorSurfaceScope.modifier)
            .fillMaxSize()
            .padding(contentPadding)
            .let {
                if (state.editable) {
                    val editableSupportRegistry = LocalEditableSupportRegistry.current
                    it.editable(
                        imeOptions = imeOptions,
                        selectionManager = editorSurfaceScope,
                        contentProcessor = contentProcessor,
                        state = state,
                        autoFocus = autoFocus,
                        configuration = configuration,
                    )
                        .textCursor(state = state, selectionManager = editorSurfaceScope, contentPadding = contentPadding)
                        .editorKeyInput(state, editorSurfaceScope, contentProcessor, editableSupportRegistry)
                        .previewKeyEventToDeselectOnBack(state, editorSurfaceScope)
                } else {
                    // Read-only content gets no input modifiers, but selection changes are still
                    // listened for here.
                    processSelectionListener(editorSurfaceScope, state)
                    it
                }
            }

        // Synchronize text selection state with EditorState
        updateSelectionState(editorSurfaceScope, state)

        val uiNodesRegistry = LocalUiNodesRegistry.current
        val document = state.pmState.doc

        Column(
            modifier = editorModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The mapping is cached per document nodeId, so a new doc with the same nodeId reuses
            // the old UITextItem.
            val documentItem = remember(document.nodeId) {
                uiNodesRegistry.mapFunction(document)
            }

            // The hint shows only when the editor is editable, the hint is non-empty and the doc
            // is empty. The Box stacks the hint and the document at the same top-start corner, so
            // the document is still rendered under the hint.
            if (state.editable && !hint.isNullOrEmpty() && document.isEmptyDoc()) {
                Box(contentAlignment = Alignment.TopStart) {
                    Text(
                        text = hint,
                        style = AtlasTheme.textStyles.renderer.paragraphNormal.copy(
                            color = AtlasTheme.colors.editor.core.placeholder,
                        ),
                    )

                    RenderDocument(
                        documentItem,
                        state,
                        uiNodesRegistry,
                        editorSurfaceScope,
                        configuration = configuration
                    )
                }
            } else {
                RenderDocument(
                    documentItem,
                    state,
                    uiNodesRegistry,
                    editorSurfaceScope,
                    configuration = configuration
                )
            }

            // No gutter is shown for read-only or empty documents.
            if (state.editable && !document.isEmptyDoc()) {
                AdfEditorGutter(state)
            }
        }

        // Hide editor text toolbar when the manager is disposed
        DisposableEffect(state) {
            // Keyed on state, so replacing the state object disposes the old effect and hides the
            // toolbar before the new effect starts.
            onDispose {
                editorSurfaceScope.hideSelectionToolbar()
            }
        }
    }
}
