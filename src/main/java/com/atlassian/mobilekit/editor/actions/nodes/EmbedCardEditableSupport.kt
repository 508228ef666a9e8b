/*
 * Supplies the actions for a selected embed card by passing its URL, with no link text, to the
 * link base class's additionalNodeActions overload.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.prosemirror.model.Node

internal class EmbedCardEditableSupport(
    options: LinkOptions,
) : LinkBaseEditableSupport<EmbedCard>(options) {

    override fun additionalNodeActions(
        node: EmbedCard,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<*>> {
        // The named url and text arguments select the base overload, so this does not call itself;
        // a card without a URL gets a null unlinkAction.
        return additionalNodeActions(
            url = node.url,
            text = null,
            unlinkAction = node.url?.let { UnlinkAction(it) },
            editorState = editorState
        )
    }
}
