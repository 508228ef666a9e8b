/*
 * Wraps a caller-supplied callback as a status node action shown as a basic toolbar item titled
 * with the status string. Processing ignores every argument and only runs the callback, so this
 * action itself makes no change to the transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class EditStatusAction(private val process: () -> Unit) : NodeAction<Status> {

    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<EditStatusAction> {
        return ToolbarActionItem.BasicToolbarItem(
            this,
            title = R.string.editor_status_title,
        )
    }

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // With no arguments this resolves to the constructor lambda, not to this seven-parameter
        // extension, so it does not recurse.
        process()
    }
}
