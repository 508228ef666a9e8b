/*
 * Toolbar action for an inline card that opens its link. It leaves the document unchanged and
 * passes the url to the selection listener. As a data class, it compares equal to another instance
 * only when both the url and the listener match.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.SelectionListener
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class OpenLinkAction(private val url: String?, private val selectionListener: SelectionListener?) :
    NodeAction<InlineCard> {

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // The transaction is not modified. A null url or a null listener makes this do nothing.
        url?.let { selectionListener?.handleLinkClick(it) }
    }

    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<OpenLinkAction> =
        ToolbarActionItem.BasicToolbarItem(
            this,
            title = R.string.editor_link_open,
            icon = ToolbarR.drawable.ic_toolbar_shortcut,
        )
}
