package com.atlassian.mobilekit.editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.fabric.common.CloudConfig

/**
 * Component that renders the entire content in the editor surface.
 * @param stateManagers editable components state managers. to connect and provide {@link AdfEditorState} as a "driver"
 * @param editorState the editor state to render, connect and track
 */
@Composable
internal fun AdfEditorRootContent(
    stateManagers: List<AdfStateManager>?,
    editorState: AdfEditorState,
    configuration: AdfEditorConfiguration,
    modifier: Modifier,
    contentPadding: PaddingValues,
    bgColor: Color,
    autoFocus: Boolean,
    cloudConfig: CloudConfig,
    hint: String,
    onValueChange: (AdfEditorState) -> Unit,
) {
    // Every state manager is connected to this editor state before the content renders. A null
    // list connects nothing. This runs again on each recomposition.
    stateManagers?.forEach {
        it.connect(editorState)
    }
    editorState.handleRenderEvents(configuration, modifier) {
        RenderEventsContent(
            configuration = configuration,
            editorState = editorState,
            contentPadding = contentPadding,
            bgColor = bgColor,
            autoFocus = autoFocus,
            cloudConfig = cloudConfig,
            hint = hint,
            onValueChange = onValueChange,
        )
    }
    // Editor event handling runs only when detailed performance tracking is on and the state is
    // editable.
    if (configuration.enableEditorDetailedPerformanceTracking && editorState.editable) {
        editorState.handleEditorEvents()
    }
}
