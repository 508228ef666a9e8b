package com.atlassian.mobilekit.editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * Root content of the editor taken out as a separate class
 *
 * @param contentPadding content padding
 * @param bgColor background color
 * @param autoFocus auto focus flag passed to the editor content
 * @param hint Hint text to show if the document is empty.
 * */
internal class AdfEditorRootContent(
    private val configuration: AdfEditorConfiguration,
    private val editorState: AdfEditorState,
    private val contentPadding: PaddingValues,
    private val bgColor: Color?,
    private val autoFocus: Boolean,
    private val cloudConfig: CloudConfig?,
    private val hint: String?,
    private val onValueChange: ((AdfEditorState) -> Unit)?,
) {
    @Composable
    operator fun invoke(editorModifier: Modifier) {
        // Reuses an enclosing AtlasTheme when one is set. Otherwise it wraps the content in
        // AtlasTheme so the theme values read inside resolve.
        if (AtlasTheme.isSet()) {
            AdfEditorUIContent(configuration, editorState, editorModifier, contentPadding, bgColor, autoFocus, cloudConfig, hint)
        } else {
            AtlasTheme(content = {
                AdfEditorUIContent(configuration, editorState, editorModifier, contentPadding, bgColor, autoFocus, cloudConfig, hint)
            })
        }

        // The content listener is attached on every composition, whatever the theme branch. The
        // submittable listener is attached only while the editor is editable.
        attachContentListener(editorState, onValueChange)

        if (editorState.editable) {
            attachContentSubmittableListener(editorState)
        }
    }
}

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
    bgColor: Color?,
    autoFocus: Boolean,
    cloudConfig: CloudConfig?,
    hint: String?,
    onValueChange: ((AdfEditorState) -> Unit)?,
) {
    // Every state manager is connected to this editor state before the content renders. A null
    // list connects nothing. This runs again on each recomposition.
    stateManagers?.forEach {
        it.connect(editorState)
    }
    handleRenderEvents(editorState, configuration, modifier) {
        AdfEditorRootContent(
            configuration = configuration,
            editorState = editorState,
            contentPadding = contentPadding,
            bgColor = bgColor,
            autoFocus = autoFocus,
            cloudConfig = cloudConfig,
            hint = hint,
            onValueChange = onValueChange,
        )(it)
    }
    // Editor event handling runs only when detailed performance tracking is on and the state is
    // editable.
    if (configuration.enableEditorDetailedPerformanceTracking && editorState.editable) {
        handleEditorEvents(editorState)
    }
}
