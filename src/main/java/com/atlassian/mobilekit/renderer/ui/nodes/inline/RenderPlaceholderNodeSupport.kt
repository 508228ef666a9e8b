/*
 * Turns a placeholder node into annotated text. It holds the placeholder text in the placeholder
 * color only while the editor is editable.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.atlassian.mobilekit.adf.schema.nodes.Placeholder
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

object RenderPlaceholderNodeSupport : InlineNodeRender<Placeholder> {

    @Composable
    override fun toAnnotatedString(node: Placeholder, data: Any?): AnnotatedString = buildAnnotatedString {
        val editorState = LocalAdfEditorState.current
        // A null editor state is treated as read-only.
        val isEditable = editorState?.editable == true
        // When not editable the builder appends nothing, so the placeholder renders as an empty
        // string.
        if (isEditable) {
            withStyle(SpanStyle(color = AtlasTheme.colors.editor.core.placeholder)) {
                append(node.placeholderText)
            }
        }
    }
}
