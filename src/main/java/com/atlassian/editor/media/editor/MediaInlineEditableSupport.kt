/*
 * Supplies editing behaviour for inline media nodes: configure copies the editor's inline-image
 * setting into allowInlineImages, and additionalNodeActions passes that flag to one dropdown
 * action marked as inline-selected. Actions therefore reflect the last configuration seen, or the
 * constructor value (false by default) before configure runs.
 */
package com.atlassian.editor.media.editor

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.actions.nodes.EditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.prosemirror.model.Node

public class MediaInlineEditableSupport(
    private var allowInlineImages: Boolean = false,
) : EditableSupport<MediaInline> {
    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // Any provider that is not an AdfEditorConfiguration leaves the current flag unchanged
        // rather than resetting it.
        val editorConfiguration = configurationProvider as? AdfEditorConfiguration
        editorConfiguration?.let {
            allowInlineImages = it.allowInlineImages
        }
    }

    /**
     * Always returns a one-element list; the node, dark mode, colour tokens, node data and editor
     * state are not consulted.
     */
    override fun additionalNodeActions(
        node: MediaInline,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ) = listOf<NodeAction<out Node>>(
        MediaOptionsDropdownAction(
            inlineSelected = true,
            allowInlineImages = allowInlineImages,
        ),
    )
}
