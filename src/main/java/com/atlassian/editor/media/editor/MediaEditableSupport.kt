/*
 * Supplies the node actions offered for a media node. The display options dropdown is offered only
 * when the node sits directly inside a media group, and it is followed by a separator and a delete
 * action.
 */
package com.atlassian.editor.media.editor

import android.os.Parcelable
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.adf.MediaGroup
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.EditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.mobilekit.editor.actions.nodes.NodeDeleteAction
import com.atlassian.mobilekit.editor.actions.nodes.Separator
import com.atlassian.prosemirror.model.Node

object MediaEditableSupport: EditableSupport<Media> {
    override fun nodeActions(
        node: Media,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState
    ): List<NodeAction<out Node>> {
        val pos = editorState.doc.resolve(node)
        // If the node cannot be resolved, pos is null, the check fails and the dropdown is left
        // out.
        val canDisplay = pos?.parent is MediaGroup

        // takeIf gives null when canDisplay is false, and listOfNotNull drops that entry, leaving
        // only the separator and the delete action.
        return listOfNotNull(
            MediaOptionsDropdownAction(false, false).takeIf { canDisplay },

            Separator,
            NodeDeleteAction(true)
        )
    }
}
