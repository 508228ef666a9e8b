/*
 * Provides the toolbar separator as a node action whose process does nothing, so choosing it
 * leaves the transaction unchanged.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

object Separator : NodeAction<Node> {
    /**
     * Returns the shared SeparatorToolbarItem object rather than building a new item.
     */
    override fun toolbarItem() = ToolbarActionItem.SeparatorToolbarItem

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) = Unit
}
