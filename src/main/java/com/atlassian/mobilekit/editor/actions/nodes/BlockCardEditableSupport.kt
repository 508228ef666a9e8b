/*
 * Editable support for block cards that builds extra node actions from the card's URL. It passes
 * null as the second argument and adds an unlink action only when the URL is present.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LinkOptions

class BlockCardEditableSupport(options: LinkOptions) : LinkBaseEditableSupport<BlockCard>(options) {

    override fun additionalNodeActions(
        node: BlockCard,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ) = additionalNodeActions(
        node.url,
        null,
        node.url?.let { UnlinkAction(it) },
        editorState,
    )
}
