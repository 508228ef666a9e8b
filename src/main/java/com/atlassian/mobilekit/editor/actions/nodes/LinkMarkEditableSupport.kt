/*
 * Provides the node actions for text carrying a link mark, reading the link's href and text and
 * adding an unlink action for that text.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import com.atlassian.mobilekit.adf.schema.marks.LinkMark
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.TextNode

class LinkMarkEditableSupport(options: LinkOptions) : LinkBaseEditableSupport<TextNode>(options) {
    override fun nodeActions(
        node: TextNode,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState
    ): List<NodeAction<out Node>> {
        // When the link actions come back empty, for instance with editing disabled, the text gets
        // no actions at all rather than the base set.
        return if (additionalNodeActions(node, isDarkMode, colorTokens, nodeData, editorState).isEmpty()) {
            emptyList()
        } else {
            super.nodeActions(node, isDarkMode, colorTokens, nodeData, editorState)
        }
    }

    override fun additionalNodeActions(
        node: TextNode,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState
    ): List<NodeAction<*>> {
        // Takes the first link mark's href; text with no link mark gives null, which drops the
        // open link action.
        val url = node.marks.filterIsInstance<LinkMark>().firstOrNull()?.href
        val text = node.text
        return additionalNodeActions(url, text, UnlinkMarkAction(text), editorState)
    }
}
