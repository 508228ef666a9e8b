/*
 * Toolbar action that shows an edit-title button for an expand. When run, it only calls the
 * supplied callback and leaves the transaction unchanged. ExpandTypeEditableSupport passes a
 * callback that switches its next toolbar build to the title input.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class ExpandTitleEditAction(
    private val process: () -> Unit,
) : NodeAction<Expand> {
    override fun toolbarItem() =
        ToolbarActionItem.BasicToolbarItem(
            action = this,
            title = R.string.editor_expand_title_edit,
        )

    /**
     * Every parameter is ignored; only the property lambda named process is invoked, so the
     * document stays as it was.
     */
    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        process.invoke()
    }
}
