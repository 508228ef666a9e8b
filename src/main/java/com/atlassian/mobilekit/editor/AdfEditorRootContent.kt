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
    private val cloudConfig: CloudConfig,
    private val hint: String?,
    private val onValueChange: (AdfEditorState) -> Unit,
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
