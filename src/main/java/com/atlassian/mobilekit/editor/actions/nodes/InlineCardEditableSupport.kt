/*
 * Adds inline-card behaviour to the shared link editing support inherited from
 * LinkBaseEditableSupport.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.prosemirror.model.Node

class InlineCardEditableSupport(
    options: LinkOptions,
) : LinkBaseEditableSupport<InlineCard>(options) {
    override fun additionalNodeActions(
        node: InlineCard,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<out Node>> {
        // An UnlinkAction exists only when the card has a url. A null url leaves unlinkAction
        // null.
        val unlinkAction = node.url?.let { UnlinkAction(it) }
        // Delegates to the base overload with the url, null as its second argument and the unlink
        // action. isDarkMode, colorTokens and nodeData are not used here.
        return additionalNodeActions(node.url, null, unlinkAction, editorState)
    }
}
